/*
 * Carries one SMS send-detail record as a plain bean whose getters and setters Lombok's @Data
 * generates. Fields marked with easypoi's @Excel become spreadsheet columns headed by the given
 * names, and @ApiModelProperty labels each field in the Swagger docs. Every exported column is a
 * String, so times, status and flags must already be formatted as text before a row is exported.
 */
package com.tormeria.patient.pojo.dto.sms;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName : SmsDetailRecordVo  //类名
 * @Description : 短信发送详情导出字段映射
 */
@Data
public class SmsDetailRecordVo {
    /**
     * The Excel header for this column differs from its Swagger label.
     */
    @ApiModelProperty(name = "联系方式")
    @Excel(name = "发送手机号")
    private String mobile;
    @ApiModelProperty(name = "会员姓名")
    @Excel(name = "会员姓名")
    private String patientName;
    @ApiModelProperty(name = "会员卡号")
    @Excel(name = "会员卡号")
    private String patientCard;
    @ApiModelProperty(name = "所属门店")
    @Excel(name = "所属门店")
    private String storeName;
    @ApiModelProperty(name = "门店编码")
    @Excel(name = "门店编码")
    private String storeCode;
    @ApiModelProperty(name = "所属地区")
    @Excel(name = "所属地区")
    private String area;
    @ApiModelProperty(name = "发送内容")
    @Excel(name = "发送内容")
    private String smsContent;
    @ApiModelProperty(name = "发送时间")
    @Excel(name = "发送时间")
    private String sendTime;
    @ApiModelProperty(name = "发送状态")
    @Excel(name = "发送状态")
    private String sendStatus;
    @ApiModelProperty(name = "短信主题")
    @Excel(name = "短信主题")
    private String smsTheme;
    @ApiModelProperty(name = "创建时间")
    @Excel(name = "创建时间")
    private String createTime;
    @ApiModelProperty(name = "创建人")
    @Excel(name = "创建人")
    private String createPerson;
    @ApiModelProperty(name = "失败原因")
    @Excel(name = "失败原因")
    private String sendStatusDesc;
    /**
     * This text column is headed with whether the failed send still consumed an SMS.
     */
    @ApiModelProperty(name = "是否消耗短信")
    @Excel(name = "是否消耗短信")
    private String smsFailFlag;
    @ApiModelProperty(name = "剩余短信条数")
    private Integer presentBalance;
    @ApiModelProperty(name = "累计消耗条数")
    private Integer totalUsed;
    @ApiModelProperty(name = "当月发送数量")
    private String currentMonthSendNums;
}
