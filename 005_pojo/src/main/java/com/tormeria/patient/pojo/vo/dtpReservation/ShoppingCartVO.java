/*
 * Identifies one drug in an account's cart at a given pharmacy by three String ids.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ShoppingCartVO {
    @ApiModelProperty(value = "账号")
    private String accountNo;
    @ApiModelProperty(value = "药房id")
    private String storeId;
    @ApiModelProperty(value = "药品id")
    private String drugId;
}
