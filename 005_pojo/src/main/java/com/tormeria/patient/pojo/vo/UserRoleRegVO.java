package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.UserRoleRegBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 角色权限登记列表vo
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserRoleRegVO extends UserRoleRegBO  implements Serializable {


}
