/*
 * Extends the stage-coupon registration model with an operation type, one coupon configuration, a
 * list of coupon configurations and a maximum savings amount kept as text.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ContractStageCouponReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ContractStageCouponRegBO extends ContractStageCouponReg implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    /**
     * Both a single configuration and a list are held. Nothing keeps them consistent, so either,
     * both or neither may be populated, and each null one is dropped from the JSON.
     */
    private CouponConfigBO couponConfigBO;

    private List<CouponConfigBO> couponConfigBOS;
    /**
     * 省钱最大金额
     */
    private String saveMaxSumMoney;

    public CouponConfigBO getCouponConfigBO() {
        return couponConfigBO;
    }

    public List<CouponConfigBO> getCouponConfigBOS() {
        return couponConfigBOS;
    }

    public String getSaveMaxSumMoney() {
        return saveMaxSumMoney;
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
     * The amount is a String, so no numeric parsing, rounding or arithmetic happens here. The
     * caller's formatting is passed through unchanged.
     */
    public void setSaveMaxSumMoney(String saveMaxSumMoney) {
        this.saveMaxSumMoney = saveMaxSumMoney;
    }
}
