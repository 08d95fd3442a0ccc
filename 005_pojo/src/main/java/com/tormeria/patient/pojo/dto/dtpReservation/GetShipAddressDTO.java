/*
 * One shipping address of an account and store.
 */
package com.tormeria.patient.pojo.dto.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetShipAddressDTO {
    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("账号")
    private String accountNo;

    @ApiModelProperty("门店id")
    private String storeId;

    @ApiModelProperty("收货人")
    private String name;

    @ApiModelProperty("联系电话")
    private String phone;

    @ApiModelProperty("收货地址")
    private String address;

    /**
     * 1 marks the default address and 0 any other.
     */
    @ApiModelProperty("是否默认 1 是 0 否")
    private Integer isDefault;
}
