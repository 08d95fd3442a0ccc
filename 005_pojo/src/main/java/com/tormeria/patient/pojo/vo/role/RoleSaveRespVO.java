/*
 * Returns the saved role's id; the all-args constructor builds it in one call as new
 * RoleSaveRespVO(roleId).
 */
package com.tormeria.patient.pojo.vo.role;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RoleSaveRespVO {
    @ApiModelProperty(value = "角色id")
    private String roleId;
}
