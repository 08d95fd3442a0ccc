/*
 * Carries one chronic-disease SMS record, such as a medication-guidance or repurchase-reminder
 * message sent to a patient, for Swagger-documented APIs and easypoi Excel export. Only fields
 * with @Excel become spreadsheet columns, and they are placed by orderNum from 0 to 14 rather than
 * by declaration order; ids, audit times, status and mainId stay out of the sheet.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class ChronicSmsRecordDto {
    /**
     * It carries only an Excel annotation, so it is column 0 of the sheet and has no Swagger
     * description.
     */
    @Excel(name = "序号",orderNum = "0")
    private Integer serialNo;
    @ApiModelProperty(value = "")
    private Date createTime;

    /**
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @ApiModelProperty(value = "")
    private Date updateTime;

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * 患者姓名
     */
    @Excel(name = "患者姓名",orderNum = "1")
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 患者电话
     */
    @Excel(name = "患者电话",orderNum = "2")
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    /**
     * 门店id
     */
    @ApiModelProperty(value = "门店id")
    private String storeId;

    /**
     * 门店编码
     */
    @Excel(name = "门店编码",orderNum = "3")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    /**
     * 消费门店
     */
    @Excel(name = "消费门店",orderNum = "4")
    @ApiModelProperty(value = "消费门店")
    private String storeName;

    /**
     * 药品id
     */
    @ApiModelProperty(value = "药品id")
    private String drugId;
    /**
     * 订单编号
     */
    @ApiModelProperty(value = "订单编号")
    @Excel(name="关联订单", orderNum = "5")
    private String orderSeq;
    /**
     * Kept as a String, so the last purchase time is written to column 6 as given, with no
     * exportFormat like the one sendingTime has.
     */
    @ApiModelProperty(value = "购买时间")
    @Excel(name="上次购药时间",orderNum = "6")
    private String orderPayTime;
    /**
     * 商品名
     */
    @Excel(name = "购买药品",orderNum = "7")
    @ApiModelProperty(value = "商品名")
    private String productName;

    /**
     * 药品编码
     */
    @Excel(name = "药品编码",orderNum = "8")
    @ApiModelProperty(value = "药品编码")
    private String productCode;

    /**
     * 短信内容
     */
    @Excel(name = "短信内容",orderNum = "9")
    @ApiModelProperty(value = "短信内容")
    private String smsContent;

    /**
     * 短信类型[1.用药指导|2.复购提醒]
     */
    @Excel(name = "短信类型",orderNum = "10",replace = {"用药指导_1","复购提醒_2"})
    @ApiModelProperty(value = "短信类型[1.用药指导|2.复购提醒]")
    private Integer smsType;

    /**
     * The billing count is also a String; the sms type and send status columns on either side use
     * replace, so code 2 exports as 复购提醒 and 20 as 失败.
     */
    @ApiModelProperty("短信计费次数")
    @Excel(name = "短信计费次数",orderNum = "11")
    private String smsBillCount;

    /**
     * 发送时间
     */
    @Excel(name = "发送时间",orderNum = "12",exportFormat = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发送时间")
    private Date sendingTime;

    /**
     * 发送状态[10.成功20.失败]
     */
    @Excel(name = "发送状态",orderNum = "13",replace = {"成功_10", "失败_20"})
    @ApiModelProperty(value = "发送状态[10.成功20.失败]")
    private Integer sendStatus;

    /**
     * 数据状态-1：无效1：正常
     */
    @ApiModelProperty(value = "数据状态-1：无效1：正常")
    private Integer status;

    /**
     * 医嘱主表ID
     */
    @ApiModelProperty(value = "医嘱主表ID")
    private String mainId;

    /**
     * Declared last but placed by orderNum 14, after send status, as the final column.
     */
    @Excel(name="慢病分类",orderNum = "14")
    @ApiModelProperty("慢病分类")
    private String drugCategory;

}
