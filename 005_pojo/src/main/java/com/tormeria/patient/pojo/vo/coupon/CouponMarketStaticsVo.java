/*
 * Holds one row of coupon marketing statistics: member details, the coupon and its campaign, when
 * it was issued and redeemed, and the linked order's figures. Swagger annotations describe each
 * field for API docs, and easypoi's @Excel annotations make the same object a spreadsheet row
 * whose column headers are the given names. Lombok generates the accessors and both constructors.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketStaticsVo {
    @ApiModelProperty("会员姓名")
    @Excel(name = "会员姓名")
    private String patientName;
    @ApiModelProperty("会员卡号")
    @Excel(name = "会员卡号")
    private String patientCardNo;
    @ApiModelProperty("联系方式")
    @Excel(name = "联系方式")
    private String mobile;
    @ApiModelProperty("开卡门店")
    @Excel(name = "开卡门店")
    private String activeStore;
    @ApiModelProperty("优惠券名称")
    @Excel(name = "优惠券名称")
    private String couponName;
    @ApiModelProperty("优惠券批号")
    @Excel(name = "优惠券批号")
    private String couponBatchNo;
    @ApiModelProperty("优惠券码")
    @Excel(name = "优惠券码")
    private String couponCardNo;
    /**
     * This is the text form of the status, and it is the one written to the spreadsheet.
     */
    @ApiModelProperty("优惠券状态")
    @Excel(name = "优惠券状态")
    private String couponStatusStr;
    @ApiModelProperty("优惠券状态")
    private Integer couponStatus;
    @ApiModelProperty("营销主题")
    @Excel(name = "营销主题")
    private String marketTheme;
    @ApiModelProperty("发放时间")
    @Excel(name = "发放时间")
    private String couponMarketGrantTime;
    @ApiModelProperty("核销门店")
    @Excel(name = "核销门店")
    private String checkStore;
    @ApiModelProperty("核销时间")
    @Excel(name = "核销时间")
    private String checkTime;
    @ApiModelProperty("核销人")
    @Excel(name = "核销人")
    private String checkPerson;
    /**
     * Amounts and times are Strings, so whoever fills the row decides their format, and the export
     * writes them as given.
     */
    @ApiModelProperty("优惠金额")
    @Excel(name = "优惠金额")
    private String couponAmount;
    @ApiModelProperty("订单编号")
    @Excel(name = "订单编号")
    private String orderId;
    @ApiModelProperty("订单金额")
    @Excel(name = "订单金额")
    private String orderAmount;
    @ApiModelProperty("毛利额")
    @Excel(name = "毛利额")
    private String grossProfit;
}
