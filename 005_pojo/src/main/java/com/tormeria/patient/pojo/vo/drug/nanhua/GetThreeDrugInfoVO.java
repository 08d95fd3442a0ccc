package com.tormeria.patient.pojo.vo.drug.nanhua;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Query sent as JSON to the ERP goods lookup (npserver/by/querygoods).
 */
@Data
public class GetThreeDrugInfoVO {
    @ApiModelProperty(value = "药品编码")
    private String drugCode;
    @ApiModelProperty(value = "药品名称")
    private String drugName;
}
