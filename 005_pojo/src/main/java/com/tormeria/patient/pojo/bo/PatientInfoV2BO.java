/*
 * A flat Lombok holder for patient, store, coupon and event values, with no logic of its own. Only
 * some fields carry Swagger descriptions for the API docs.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes the fields in declaration order, so moving or adding a field
 * changes its parameter list for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientInfoV2BO {


    /**
     * 药房id
     */
    @ApiModelProperty("药房id")
    private String storeId;
    /**
     * 年龄
     */
    @ApiModelProperty("年龄")
    private Integer age;

    private String storeCodes;

    /**
     * 手机号
     */
    private String mobile;
    /**
     * 门店手机号
     */
    @ApiModelProperty("门店手机号")
    private String storeMobile;
    /**
     * 门店详细地址
     */
    @ApiModelProperty("门店详细地址")
    private String storeAddress;

    private String area;
    /**
     * 门店编码
     */
    private String storeCode;
    /**
     * 优惠券名称
     */
    @ApiModelProperty("优惠券名称")
    private String couponName;
    /**
     * 优惠券数量
     */
    @ApiModelProperty("优惠券数量")
    private String couponCount;
    /**
     * 注册电话
     */
    private String patientPhone;
    /**
     * 药店名称
     */
    @ApiModelProperty("药店名称")
    private String storeNameStr;
    /**
     * 患者名称
     */
    @ApiModelProperty("患者名称")
    private String patientNameStr;

    /**
     * The event details are plain strings, so activityTime is never parsed or checked as a date
     * here.
     */
    @ApiModelProperty("活动主题")
    private String theme;

    @ApiModelProperty("活动时间")
    private String activityTime;

    @ApiModelProperty("活动地点")
    private String location;

    @ApiModelProperty("主讲人")
    private String speaker;
}
