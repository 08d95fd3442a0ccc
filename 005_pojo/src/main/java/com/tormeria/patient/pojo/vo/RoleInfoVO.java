/*
 * Pairs a user id with a store id for a role lookup.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RoleInfoVO {
    @ApiModelProperty(value = "用户id")
    private String userId;
    @ApiModelProperty(value = "门店id")
    private String storeId;
}
