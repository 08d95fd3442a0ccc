/*
 * Carries the inputs for creating or editing a coupon marketing activity: its theme and time
 * window, the stores, patients and drugs it applies to, the coupons to hand out, and optional SMS
 * settings. It holds no logic; Lombok generates the accessors, equals, hashCode, toString and both
 * constructors.
 */
package com.tormeria.patient.pojo.qo.coupon;

import com.tormeria.patient.pojo.dto.coupon.CouponMarketCouponRegDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDrugRegDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketPatientRegDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketStoreRegDto;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The all-args constructor takes its parameters in field declaration order, so reordering or
 * inserting fields changes its signature for every caller that uses it.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketRequestQo {

    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("营销活动主键id")
    private String couponMarketPrimaryId;

    @ApiModelProperty("营销类型")
    private Integer marketType;

    @ApiModelProperty("生效群组")
    private String groupIds;

    @ApiModelProperty("营销主题")
    private String marketTheme;

    /**
     * Times are kept as plain strings, and no format is checked here.
     */
    @ApiModelProperty("活动开始时间")
    private String activityStartTime;

    @ApiModelProperty("活动结束时间")
    private String activityEndTime;

    /**
     * Each effect type code sits beside the list it qualifies: stores, patients or drugs.
     */
    @ApiModelProperty("生效门店类型")
    private Integer effectStoreType;

    @ApiModelProperty("发送的患者id")
    private List<String> patientIds;

    @ApiModelProperty("模版变量条件")
    private List<String> smsConditions;

    /**
     * Unlike most neighbours, this field carries no API description.
     */
    private String smsConditionsStr;
    @ApiModelProperty(name = "短信主题")
    private String smsTheme;

    @ApiModelProperty(name = "发送内容")
    private String smsTemplateContent;

    @ApiModelProperty("模版变量条件名称")
    private String smsConditionNames;

    @ApiModelProperty("生效门店")
    private List<CouponMarketStoreRegDto> couponMarketStoreRegDtos;

    @ApiModelProperty("生效会员类型")
    private Integer effectPatientType;

    @ApiModelProperty("生效会员")
    private List<CouponMarketPatientRegDto> couponMarketPatientRegDtos;

    @ApiModelProperty("生效药品类型")
    private Integer effectDrugType;

    @ApiModelProperty("生效药品")
    private List<CouponMarketDrugRegDto> couponMarketDrugRegDtos;

    /**
     * The amount and count arrive as strings, so any parsing falls to callers.
     */
    @ApiModelProperty("最低消费门槛金额")
    private String consumeThresholdAmount;

    @ApiModelProperty("赠送次数")
    private String giveCount;

    @ApiModelProperty("优惠券ids")
    private List<CouponMarketCouponRegDto> couponMarketCouponRegDtos;

    @ApiModelProperty("短信发送开通标志位")
    private Integer smsSendFlag;

    @ApiModelProperty("发放时间")
    private String grantTime;

    /**
     * Besides the explicit patientIds list, recipients may be described by these query conditions.
     */
    @ApiModelProperty("发送的患者查询条件")
    private PatientInFoListVo patientConditions;

    /**
     * These last three fields also have no API description.
     */
    private Integer patientIdCount;

    private String conditionJson;

    private Integer status;
}
