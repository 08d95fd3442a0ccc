/*
 * Request for a paged address list that combines a required account number and pharmacy id with
 * page settings; the page fields are primitives, so an omitted value arrives as 0.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * <p>获取当前门店下地址列表</p>
 */
@Data
public class GetShipAddressVO {

    @ApiModelProperty(value = "账号")
    @NotBlank
    private String accountNo;

    /**
     * Like the account number, this is rejected when null, empty or whitespace-only.
     */
    @ApiModelProperty(value = "药房id")
    @NotBlank
    private String storeId;
    //当前页码
    private int pageNum;
    //每页显示数量
    private int pageSize;
}
