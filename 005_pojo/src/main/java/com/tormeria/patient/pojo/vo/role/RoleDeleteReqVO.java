/*
 * Names the role to delete and the user making the request.
 */
package com.tormeria.patient.pojo.vo.role;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RoleDeleteReqVO {
    @ApiModelProperty(value = "角色id")
    private String roleId;
    private String userId;
}
