/*
 * One flat row for a medication guidance sheet: patient, prescription and store fields repeat on
 * every row, followed by one drug's dosing and advice texts. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方用药指导单的一行(表头字段取第一行)
 */
@Data
public class PrescriptionMedicationGuidanceBo {
    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者性别")
    private String patientSex;

    /**
     * Age is an Integer while the prescription time just below is kept as a String, not a Date.
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    @ApiModelProperty("开方时间")
    private String prescriptionInputTime;

    @ApiModelProperty("门店名称")
    private String storeName;

    @ApiModelProperty("门店电话")
    private String storeContact;

    @ApiModelProperty("药品id")
    private String drugId;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("规格")
    private String drugSpec;

    /**
     * Quantity and single dose are strings, each paired with a separate unit field, amountUnit and
     * measureUnit.
     */
    @ApiModelProperty("数量")
    private String amount;

    @ApiModelProperty("数量单位")
    private String amountUnit;

    @ApiModelProperty("单次剂量")
    private String singleDose;

    @ApiModelProperty("剂量单位")
    private String measureUnit;

    @ApiModelProperty("用法")
    private String usageDesc;

    @ApiModelProperty("频次")
    private String frequencyDesc;

    /**
     * Number of days the drug is taken, as an Integer, unlike the text advice fields that follow.
     */
    @ApiModelProperty("用药天数")
    private Integer duration;

    @ApiModelProperty("用药时间")
    private String drugUseTime;

    @ApiModelProperty("用药方法")
    private String drugUseMethod;

    @ApiModelProperty("漏服处理")
    private String forgetUseHandle;

    @ApiModelProperty("不良反应")
    private String adverseReactions;

    @ApiModelProperty("禁忌搭配")
    private String noCollocation;

    @ApiModelProperty("储存方法")
    private String storageMethod;

    @ApiModelProperty("饮食运动")
    private String dietMotion;

    @ApiModelProperty("复诊提示")
    private String returnTips;
}
