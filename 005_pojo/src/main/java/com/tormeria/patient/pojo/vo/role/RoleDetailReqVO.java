/*
 * Request naming the single role whose details are wanted.
 */
package com.tormeria.patient.pojo.vo.role;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RoleDetailReqVO {
    @ApiModelProperty(value = "角色id")
    private String roleId;
}
