/*
 * One drug line of a prescription detail, with quantity and unit, prices, the doctor's remark,
 * days of use and dosage.
 */
package com.tormeria.patient.pojo.dto.main.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PresDrugDetailDTO {
    @ApiModelProperty("处方明细id")
    private String presDetailId;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("规格")
    private String drugSpec;

    @ApiModelProperty("生产厂家")
    private String manufacturer;

    @ApiModelProperty("数量")
    private String amount;

    @ApiModelProperty("数量单位")
    private String amountUnit;

    @ApiModelProperty("单价")
    private String unitPrice;

    @ApiModelProperty("总价")
    private String totalPrice;

    @ApiModelProperty("医嘱")
    private String docRemark;

    /**
     * duration is the only numeric field; amount, unitPrice and totalPrice stay strings, so any
     * arithmetic on them needs parsing first.
     */
    @ApiModelProperty("用药天数")
    private Integer duration;

    @ApiModelProperty("用法用量")
    private String dosage;
}
