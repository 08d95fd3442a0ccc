/*
 * Carries one order row for list responses and spreadsheet export; Lombok's @Data generates its
 * accessors, equals, hashCode and toString. Fields marked @Excel become easypoi export columns
 * under the given header, and fields without it stay in the object but are left out of the sheet.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 订单相关
 *
 */
@Data
public class OrderListDto {

    private  String id;

    @ApiModelProperty("订单编号")
    @Excel(name="订单编号")
    private String orderId;

    @ApiModelProperty("订单来源")
    @Excel(name="订单来源")
    private String presChannelName;

    @ApiModelProperty("会员信息")
    @Excel(name="会员信息")
    private String patientInfo;

    @ApiModelProperty("会员id")
    private String patientId;

    private String patientName;

    private Integer patientSex;

    private String patientIdCard;

    private String patientBirthday;

    @ApiModelProperty("会员电话")
    @Excel(name="会员电话")
    private String patientPhone;

    @ApiModelProperty("患者信息")
    @Excel(name="患者信息")
    private String patientSplitInfo;

    @ApiModelProperty("患者id")
    private String patientSplitId;

    private String patientSplitName;

    /**
     * Split-patient details follow the same rule: only patientSplitInfo and patientSplitPhone are
     * exported.
     */
    private Integer patientSplitSex;

    private String patientSplitIdCard;

    private String patientSplitBirthday;

    @ApiModelProperty("患者电话")
    @Excel(name="患者电话")
    private String patientSplitPhone;

    @ApiModelProperty("药店名称")
    @Excel(name="销售门店")
    private String storeName;

    @ApiModelProperty("药品名称")
    @Excel(name="药品名称")
    private String drugName;

    @ApiModelProperty("订单金额")
    @Excel(name="订单金额")
    private String orderAmount;

    @ApiModelProperty("订单状态")
    @Excel(name="订单状态")
    private String orderStatusStr;

    /**
     * The numeric status is not exported; the sheet's status column is the text in orderStatusStr.
     */
    private Integer status;

    /**
     * Held as a String, so any formatting must already be done when the value is set.
     */
    @ApiModelProperty("创建时间")
    @Excel(name="购买时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Asia/Shanghai")
    private String createTime;

    @ApiModelProperty("统筹基金支付额")
    @Excel(name="统筹基金支付")
    private String coordinatedPay;

    @ApiModelProperty("医保人员姓名")
    @Excel(name="参保人员姓名")
    private String memberName;

    @ApiModelProperty("医保人员编号")
    @Excel(name="参保人员编号")
    private String memberNo;

    @ApiModelProperty("医保身份证号")
    @Excel(name="")
    private String idCardNo;

    @ApiModelProperty("医疗类别")
    @Excel(name="医保类别")
    private String medicalType;

    @ApiModelProperty("医保人员类别")
    @Excel(name="人员类别")
    private String memberType;
}
