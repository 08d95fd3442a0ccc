package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 获取AuthInfo请求 返回的AuthInfoBO 参数VO
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AuthInfoVO extends AuthInfoBO implements Serializable {

}
