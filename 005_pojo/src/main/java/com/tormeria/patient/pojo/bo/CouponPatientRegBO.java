/*
 * Extends the coupon-patient registration model with an operation type, a coupon code, nested
 * coupon configurations and three money figures for totals received, totals used and gross profit.
 * Every added field is a plain get/set pair. The figures are stored as given and never computed
 * from the nested configurations.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.CouponPatientReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CouponPatientRegBO extends CouponPatientReg implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    /**
     * A single configuration and a list are held side by side, with no rule linking them. Each one
     * is dropped from the JSON when it is null.
     */
    private CouponConfigBO couponConfigBO;

    private List<CouponConfigBO> couponConfigBOS;

    public CouponConfigBO getCouponConfigBO() {
        return couponConfigBO;
    }

    public List<CouponConfigBO> getCouponConfigBOS() {
        return couponConfigBOS;
    }


    /**
     * 优惠卷编号
     */
    private String couponCode;
    /**
     * 累计领取优惠卷金额
     */
    @ApiModelProperty(value = "累计领取优惠券金额")
    private String totalReceiveCouponAmout;
    /**
     * 累计使用优惠卷金额
     */
    @ApiModelProperty(value = "累计使用优惠券金额")
    private String totalUsedCouponAmout;
    /**
     * 毛利额
     */
    @ApiModelProperty(value = "毛利额")
    private String grossProfit;

    /**
     * All three money figures are Strings, so they keep the caller's text form. No sum, rounding
     * or comparison is done, and nothing makes the used total stay at or below the received total.
     */
    public String getCouponCode() {
        return couponCode;
    }

    public String getTotalReceiveCouponAmout() {
        return totalReceiveCouponAmout;
    }

    public String getTotalUsedCouponAmout() {
        return totalUsedCouponAmout;
    }

    public String getGrossProfit() {
        return grossProfit;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setCouponConfigBO(CouponConfigBO couponConfigBO) {
        this.couponConfigBO = couponConfigBO;
    }

    public void setCouponConfigBOS(List<CouponConfigBO> couponConfigBOS) {
        this.couponConfigBOS = couponConfigBOS;
    }

    /**
     * Stores the code as given. No format or uniqueness check happens here.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setTotalReceiveCouponAmout(String totalReceiveCouponAmout) {
        this.totalReceiveCouponAmout = totalReceiveCouponAmout;
    }

    public void setTotalUsedCouponAmout(String totalUsedCouponAmout) {
        this.totalUsedCouponAmout = totalUsedCouponAmout;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }
}
