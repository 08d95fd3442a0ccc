/*
 * Holds one row of a telephone marketing follow-up task list, serving both as an API response
 * model and as an easypoi Excel export row. Only fields marked with Excel become spreadsheet
 * columns, under the given header names. Several states come in pairs of an Integer code and a
 * display string, and only the string is exported.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors and an all-arguments constructor whose parameter order follows field
 * declaration order, so reordering fields changes that constructor.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TelephoneMarketTaskListVo {

    /**
     * 用户姓名
     */
    @ApiModelProperty("会员姓名")
    @Excel(name = "会员姓名")
    private String patientName;

    /**
     * 用户卡号
     */
    @ApiModelProperty("会员卡号")
    @Excel(name = "会员卡号")
    private String patientCardNo;

    /**
     * 电话号码
     */
    @ApiModelProperty("联系方式")
    @Excel(name = "联系方式")
    private String mobile;


    /**
     * 开卡门店
     */
    @ApiModelProperty("开卡门店")
    @Excel(name = "开卡门店")
    private String activeStore;

    /**
     * 回访人员
     */
    @ApiModelProperty("回访人员")
    @Excel(name = "回访人员")
    private String visitAssistant;

    /**
     * 所属门店
     */
    @ApiModelProperty("所属门店")
    @Excel(name = "所属门店")
    private String storeName;

    /**
     * 回访状态文字
     */
    @ApiModelProperty("回访状态")
    @Excel(name = "回访状态")
    private String visitStatusStr;

    /**
     * Has no Excel annotation, so the export shows only visitStatusStr. Nothing here keeps the
     * code and text in step, so whoever sets one must set both.
     */
    @ApiModelProperty("回访状态")
    private Integer visitStatus;

    /**
     * 任务开始时间
     */
    @ApiModelProperty("任务生成时间")
    @Excel(name = "任务生成时间")
    private String taskStartTime;

    /**
     * 任务结束时间
     */
    @ApiModelProperty("任务结束时间")
    @Excel(name = "任务结束时间")
    private String taskEndTime;

    /**
     * 完成回访时间
     */
    @ApiModelProperty("完成回访时间")
    @Excel(name = "完成回访时间")
    private String completeVisitTime;


    /**
     * 回访方式文字
     */
    @ApiModelProperty("回访方式")
    @Excel(name = "回访方式")
    private String visitTypeStr;

    /**
     * Likewise, only visitTypeStr is exported.
     */
    @ApiModelProperty("回访方式")
    private Integer visitType;

    /**
     * 通话状态文字
     */
    @ApiModelProperty("通话状态")
    @Excel(name = "通话状态")
   private String callStatusStr;

    /**
     * Likewise, only callStatusStr appears in the spreadsheet.
     */
    @ApiModelProperty("通话状态")
   private Integer callStatus;

    /**
     * 营销主题
     */
    @ApiModelProperty("营销主题")
    @Excel(name = "营销主题")
   private String marketTheme;

    /**
     * 营销类型
     */
    @ApiModelProperty("营销类型")
   private Integer marketType;

    /**
     * 营销类型
     */
    @ApiModelProperty("营销类型")
    @Excel(name = "营销类型")
    private String marketTypeStr;

    /**
     * Appears in API responses but not in the export.
     */
    @ApiModelProperty("任务id")
   private String taskId;

    /**
     * Identifies the call record and, like taskId, is left out of the export.
     */
    @ApiModelProperty("通话记录id")
   private String followUpId;

    /**
     * Has neither annotation, so it is absent from both the Swagger docs and the export.
     */
    private Integer buildType;
}
