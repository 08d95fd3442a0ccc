/*
 * Serializable link between a user id and a role id, with a boxed status code that may be null.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class UserRoleRegQO implements Serializable {
    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("角色id")
    private String roleId;

    @ApiModelProperty("状态")
    private Integer status;
}
