/*
 * One batch's SMS statistics row, serving both as API output and as an EasyPoi export row. The
 * eleven fields marked @Excel become spreadsheet columns headed by their names. sendStatus,
 * batchId and patientIds carry no @Excel, so they appear in API responses but not in exports.
 */
package com.tormeria.patient.pojo.dto.sms;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 统计数据记录
 *
 */
@Data
public class SmsBatchStatiticsRecordVo {

    @ApiModelProperty(name = "短信主题")
    @Excel(name = "短信主题")
    private String smsTheme;

    @ApiModelProperty(name = "会员条件")
    @Excel(name = "会员条件")
    private String templateCondition;

    @ApiModelProperty(name = "发送内容")
    @Excel(name = "发送内容")
    private String smsContent;

    /**
     * The five counts are Long, unlike the Integer totals in SmsBatchRecordVo.
     */
    @ApiModelProperty(name = "发送成功条数")
    @Excel(name = "发送成功条数")
    private Long sendSuccessNums;

    @ApiModelProperty(name = "发送等待条数")
    @Excel(name = "发送等待条数")
    private Long sendWaitingNums;

    @ApiModelProperty(name = "发送失败条数")
    @Excel(name = "发送失败条数")
    private Long sendFailNums;

    @ApiModelProperty(name = "生成总数")
    @Excel(name = "生成总数")
    private Long generateTotalNums;

    @ApiModelProperty(name = "选择总数")
    @Excel(name = "选择总数")
    private Long selectTotalNums;

    @ApiModelProperty(name = "创建时间")
    @Excel(name = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String createTime;

    @ApiModelProperty(name = "创建人")
    @Excel(name = "创建人")
    private String createPerson;

    /**
     * The status is exported as readable text, while its numeric code below stays API-only.
     */
    @ApiModelProperty(name = "发送状态")
    @Excel(name = "发送状态")
    private String sendStatusName;

    @ApiModelProperty(name = "发送状态")
    private Integer sendStatus;

    @ApiModelProperty(value = "发送批次id")
    private Long batchId;
    /**
     * Patient ids are held together in one String and are not exported.
     */
    private String patientIds;
}
