/*
 * Holds patient, store, coupon, activity and exam values as plain strings for SMS messages. Every
 * field except storeCode carries SmsParamSelectAnnotation, whose runtime-retained value is a
 * Chinese display label, so code that reads the annotations by reflection can list these fields as
 * selectable template parameters.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes all seventeen fields in declaration order, so adding or moving a
 * field changes its signature for every caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SmsPatientInfoDto {

    /**
     * Shares its Swagger label with storeNameStr; only the selection labels, 建档门店 versus 门店名称,
     * tell the two apart.
     */
    @ApiModelProperty(value = "药店名称")
    @SmsParamSelectAnnotation("建档门店")
    private String storeName;

    /**
     * 患者名称
     */
    @ApiModelProperty(value = "患者名称")
    @SmsParamSelectAnnotation("姓名")
    private String patientName;

    /**
     * 患者会员卡号
     */
    @ApiModelProperty(value = "患者会员卡号")
    @SmsParamSelectAnnotation("会员卡号")
    private String patientMemberNo;

    /**
     * 门店地址
     */
    @ApiModelProperty(value = "门店地址")
    @SmsParamSelectAnnotation("门店地址")
    private String storeAddress;

    /**
     * 门店电话
     */
    @ApiModelProperty(value = "门店电话")
    @SmsParamSelectAnnotation("门店电话")
    private String storeMobile;

    /**
     * 优惠券名称
     */
    @ApiModelProperty(value = "优惠券名称")
    @SmsParamSelectAnnotation("优惠券名称")
    private String couponName;

    /**
     * 优惠券数量
     */
    @ApiModelProperty(value = "优惠券数量")
    @SmsParamSelectAnnotation("优惠券数量")
    private String couponCount;

    /**
     * 会员手机号
     */
    @SmsParamSelectAnnotation("会员手机号")
    private String patientPhone;

    /**
     * 门店名称
     */
    @ApiModelProperty(value = "药店名称")
    @SmsParamSelectAnnotation("门店名称")
    private String storeNameStr;

    /**
     * 会员姓名
     */
    @ApiModelProperty(value = "患者名称")
    @SmsParamSelectAnnotation("会员姓名")
    private String patientNameStr;

    /**
     * storeCode
     */
    private String storeCode;

    @ApiModelProperty(value = "活动主题")
    @SmsParamSelectAnnotation("活动主题")
    private String theme;

    @ApiModelProperty(value = "活动时间")
    @SmsParamSelectAnnotation("活动时间")
    private String activityTime;

    @ApiModelProperty(value = "活动地点")
    @SmsParamSelectAnnotation("活动地点")
    private String location;

    @ApiModelProperty(value = "主讲人")
    @SmsParamSelectAnnotation("主讲人")
    private String speaker;

    /**
     * The exam fields close the list, so they are the last all-args constructor arguments; times
     * here are preformatted text.
     */
    @ApiModelProperty(value = "考试名称")
    @SmsParamSelectAnnotation("考试名称")
    private String examName;

    @ApiModelProperty(value = "考试时间")
    @SmsParamSelectAnnotation("考试时间")
    private String examTime;


}
