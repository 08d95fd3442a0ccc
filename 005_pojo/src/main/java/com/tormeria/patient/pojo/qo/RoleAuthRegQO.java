package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * <p>角色使用药品注册QO </p>
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RoleAuthRegQO implements Serializable {
}
