/*
 * Holds one marketing-campaign row for the campaign list. It serves both the API response,
 * described by the Swagger annotations, and the spreadsheet export, where only fields marked
 * @Excel become columns. Lombok generates the accessors, equals/hashCode and both constructors,
 * and the all-args constructor takes the fields in declaration order.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 营销活动列表返回类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketVo {

    @ApiModelProperty(value = "营销主题")
    @Excel(name = "营销主题")
    private String marketTheme;

    @ApiModelProperty(value = "营销类型")
    private Integer marketType;

    @ApiModelProperty(value = "营销类型")
    @Excel(name = "营销类型")
    private String marketTypeStr;

    @ApiModelProperty(value = "活动时间")
    @Excel(name = "活动时间")
    private String activityTime;

    @ApiModelProperty(value = "目标发放人数")
    @Excel(name = "目标发放人数")
    private Integer targetSendPersonNums;

    @ApiModelProperty(value = "实际发放人数")
    @Excel(name = "实际发放人数")
    private Integer fatalSendPersonNums;

    @ApiModelProperty(value = "发放率")
    @Excel(name = "发放率")
    private String grantRatio;

    @ApiModelProperty(value = "客流数(次)")
    @Excel(name = "客流数（次）")
    private Integer consumePersonCount;

    @ApiModelProperty(value = "总优惠金额(元)")
    @Excel(name = "总优惠金额")
    private String totalCouponAmount;

    @ApiModelProperty(value = "总销售额(元)")
    @Excel(name = "总销售额(元)")
    private String totalConsumeAmount;

    @ApiModelProperty(value = "活动状态翻译")
    @Excel(name = "活动状态")
    private String activityStatusStr;

    /**
     * The numeric status is API-only; the export shows activityStatusStr instead.
     */
    @ApiModelProperty(value = "活动状态")
    private Integer activityStatus;

    @ApiModelProperty(value = "创建人")
    @Excel(name = "创建人")
    private String createPerson;

    @ApiModelProperty(value = "创建时间")
    @Excel(name = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "营销活动主键id")
    private Long couponMarketPrimaryId;

}
