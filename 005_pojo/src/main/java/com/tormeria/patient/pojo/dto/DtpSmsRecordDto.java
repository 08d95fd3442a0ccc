/*
 * Holds one patient SMS send record, with Lombok @Data generating accessors, equals, hashCode and
 * toString. Easypoi @Excel marks the fields that become spreadsheet columns, and Swagger
 * annotations describe fields for the API. Fields without @Excel (createTime, createPerson,
 * updateTime, patientId, storeId, drugId, status and mainId) are left out of the export.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

@Data
public class DtpSmsRecordDto {

    /**
     * Export column 0, the leftmost column in the sheet.
     */
    @Excel(name = "序号", orderNum = "0")
    private Integer serialNo;

    @ApiModelProperty(value = "")
    private Date createTime;

    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @ApiModelProperty(value = "")
    private Date updateTime;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @Excel(name = "患者姓名", orderNum = "1")
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @Excel(name = "患者电话", orderNum = "2")
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    @ApiModelProperty(value = "门店id")
    private String storeId;

    @Excel(name = "门店编码", orderNum = "3")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @Excel(name = "消费门店", orderNum = "4")
    @ApiModelProperty(value = "消费门店")
    private String storeName;

    @ApiModelProperty(value = "药品id")
    private String drugId;

    /**
     * Column order follows orderNum, not declaration order, so this date is column 6 after
     * threeMainNo (column 5), and it is written as a date only.
     */
    @Excel(name = "上次购药时间", orderNum = "6", exportFormat = "yyyy-MM-dd")
    private Date prescriptionInputTime;

    @ApiModelProperty(value = "处方编号")
    @Excel(name = "关联处方", orderNum = "5")
    private String threeMainNo;

    @Excel(name = "购买药品", orderNum = "7")
    @ApiModelProperty(value = "商品名")
    private String productName;

    @Excel(name = "药品编码", orderNum = "8")
    @ApiModelProperty(value = "药品编码")
    private String productCode;

    @Excel(name = "短信内容", orderNum = "9")
    @ApiModelProperty(value = "短信内容")
    private String smsContent;

    /**
     * On export, replace turns the stored code into its label, so an smsType of 2 is written as
     * 复购提醒.
     */
    @Excel(name = "短信类型", orderNum = "10", replace = {"用药指导_1", "复购提醒_2","复购当天提醒_3"})
    @ApiModelProperty(value = "短信类型[1.用药指导|2.复购提醒]")
    private Integer smsType;

    @ApiModelProperty(value = "短信计费次数")
    @Excel(name = "短信计费次数", orderNum = "11")
    private String smsBillCount;

    @Excel(name = "发送时间", orderNum = "12", exportFormat="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发送时间")
    private Date sendingTime;

    /**
     * Exported as 成功 for 10 and 失败 for 20.
     */
    @Excel(name = "发送状态", orderNum = "13", replace = {"成功_10", "失败_20"})
    @ApiModelProperty(value = "发送状态[10.成功20.失败]")
    private Integer sendStatus;

    @ApiModelProperty(value = "数据状态-1：无效1：正常")
    private Integer status;

    @ApiModelProperty(value = "医嘱主表ID")
    private String mainId;
}
