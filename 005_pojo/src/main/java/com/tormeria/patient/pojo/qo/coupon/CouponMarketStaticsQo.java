/*
 * Query object for coupon marketing statistics, with paging, activity, member, coupon, grant-time,
 * store, checker and activity-id filters. Lombok generates accessors, equals, hashCode, toString,
 * an empty constructor and an all-args constructor in field order.
 */
package com.tormeria.patient.pojo.qo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Moving a field reorders the constructor's parameters, and with this many String fields a
 * mixed-up call still compiles.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketStaticsQo {

    @ApiModelProperty(value = "登陆人员id")
    private String userId;
    /**
     * 开始页
     */
    @ApiModelProperty(value = "开始页")
    private Integer pageIndex;

    /**
     * 页大小
     */
    @ApiModelProperty(value = "页大小")
    private Integer pageSize;

    /**
     * 营销主题
     */
    @ApiModelProperty(value = "营销主题")
    private String marketTheme;

    /**
     * 活动开始时间
     */
    @ApiModelProperty(value = "活动开始时间")
    private String activityStartTime;

    @ApiModelProperty(value = "活动结束时间")
    private String activityEndTime;

    @ApiModelProperty(value = "会员信息")
    private String patientInfo;

    @ApiModelProperty(value = "优惠券名称")
    private String couponName;

    @ApiModelProperty(value = "优惠券状态")
    private Integer couponStatus;

    /**
     * 发放开始时间
     */
    @ApiModelProperty(value = "发放开始时间")
    private String grantStartTime;

    /**
     * 发放结束时间
     */
    @ApiModelProperty(value = "发放结束时间")
    private String grantEndTime;

    /**
     * Holds several opening stores at once. It may be null, and the generated setter keeps the
     * given reference without copying.
     */
    @ApiModelProperty(value = "开卡门店")
    private List<String> activeStore;

    @ApiModelProperty(value = "核销人")
    private String checkPerson;

    /**
     * A wrapper Long, so an unset activity id stays null rather than zero.
     */
    @ApiModelProperty(value = "营销活动主键id")
    private Long couponMarketId;
}
