/*
 * One pharmacy search hit: the store's id, code and name, a store code used by an outside system,
 * and the brand the store belongs to.
 */
package com.tormeria.patient.pojo.dto.main.medicalcloud;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SearchPharmacyDto {
    @ApiModelProperty("门店id")
    private String storeId;

    @ApiModelProperty("门店编码")
    private String storeCode;

    @ApiModelProperty("门店名称")
    private String storeName;

    @ApiModelProperty("美零门店编码")
    private String threeMlCode;

    /**
     * The brand is named pharmaceuticalCompany here, where other classes use brandId.
     */
    @ApiModelProperty("品牌id")
    private String pharmaceuticalCompanyId;

    @ApiModelProperty("品牌名称")
    private String pharmaceuticalCompanyName;
}
