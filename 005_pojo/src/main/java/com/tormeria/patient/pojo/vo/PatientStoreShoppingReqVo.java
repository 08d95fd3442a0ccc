/*
 * Sends a brand id plus the user's coordinates as strings, unlike the Double coordinates in
 * ShoppingDrugDetailVO.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PatientStoreShoppingReqVo {
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;
    @ApiModelProperty(value = "纬度")
    private String latitude;
    @ApiModelProperty(value = "经度")
    private String longitude;
}
