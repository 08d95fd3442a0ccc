/*
 * Create-or-update payload for a shipping address belonging to an account at a pharmacy.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ShipAddressVO {
    @ApiModelProperty(value = "地址id，新增不传")
    private Long id;
    @ApiModelProperty(value = "账号")
    private String accountNo;
    @ApiModelProperty(value = "药房id")
    private String storeId;
    @ApiModelProperty(value = "收货人")
    private String name;
    @ApiModelProperty(value = "联系电话")
    private String phone;
    @ApiModelProperty(value = "收货地址")
    private String address;
    /**
     * Nothing here stops several addresses of one account from all carrying 1.
     */
    @ApiModelProperty(value = "是否默认地址 1是 0否")
    private Integer isDefault;
}
