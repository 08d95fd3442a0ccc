package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.RoleAuthRegBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * @Description: 角色权限关联实体vo
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RoleAuthRegVO extends RoleAuthRegBO implements Serializable {

}
