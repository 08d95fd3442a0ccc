/*
 * Carries one row of exported order data as a flat Lombok bean: @Data generates getters, setters,
 * equals, hashCode and toString, and the Swagger annotations label each field in the API docs.
 * Each instance pairs one set of drug fields with the prescription, patient, doctor and payment
 * fields.
 */
package com.tormeria.patient.pojo.dto.main.ml;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 导出订单信息数据返回对象
 */
@Data
@ApiModel("导出订单信息数据返回对象")
public class DownloadMainExcelDataDTO {

    @ApiModelProperty("处方编号")
    private String recipeNo;

    @ApiModelProperty("处方状态")
    private String itemStatus;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("性别")
    private String patientGender;

    /**
     * Age is held as text, like every field here, so numeric use needs parsing first.
     */
    @ApiModelProperty("年龄")
    private String patientAge;

    @ApiModelProperty("就诊卡号")
    private String patientNo;

    @ApiModelProperty("账号IF/手机号")
    private String patientPhone;

    @ApiModelProperty("身份证号")
    private String patientCredNo;

    @ApiModelProperty("医生姓名")
    private String presDoctorName;

    @ApiModelProperty("医生工号")
    private String presDoctorCode;

    @ApiModelProperty("医生电话")
    private String presDoctorPhone;

    @ApiModelProperty("所属医院")
    private String hospitalName;

    @ApiModelProperty("所属科室")
    private String presDeptName;

    @ApiModelProperty("开具时间")
    private String obtainTime;

    @ApiModelProperty("药房")
    private String storeName;

    @ApiModelProperty("药商")
    private String pharmaceuticalCompanyName;

    /**
     * Money values, here and in the unit and total prices, are strings and must be parsed before
     * summing.
     */
    @ApiModelProperty("支付金额")
    private String drugPayAmount;

    @ApiModelProperty("支付流水号")
    private String bankTradeNo;

    /**
     * Drug-level fields start here; those above describe the prescription as a whole.
     */
    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("药品规格")
    private String drugSpec;

    @ApiModelProperty("生产企业")
    private String manufacturer;

    @ApiModelProperty("频次描述")
    private String frequencyDesc;

    @ApiModelProperty("用法描述")
    private String usageDesc;

    @ApiModelProperty("单次剂量数量")
    private String singleDose;

    @ApiModelProperty("剂量单位")
    private String measureUnit;

    @ApiModelProperty("取药量")
    private String amount;

    @ApiModelProperty("单价")
    private String unitPrice;

    @ApiModelProperty("总价")
    private String totalPrice;

    /**
     * Per the label, "1" means offline and "2" online; the String type accepts other values too.
     */
    @ApiModelProperty("处方来源 1线下 2线上")
    private String prescriptionSource;
}
