/*
 * Describes one coupon tied to a contract instalment when a contract is saved: coupon id, name,
 * class, amount, minimum spend and instalment number. equals and hashCode cover all six fields the
 * same way, so equal instances always hash alike. canEqual gives subclasses a say in equality, so
 * that a.equals(b) and b.equals(a) agree. toString lists every field by its getter.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 保存合同分期包含优惠券明细
 *
 * @className SaveStageCouponDto
 */
public class SaveStageCouponDto {

    @ApiModelProperty("优惠券id")
    private String couponId;
    @ApiModelProperty("优惠券名")
    private String couponName;
    /**
     * Per its annotation, class 1 means an electronic coupon; no value is checked here.
     */
    @ApiModelProperty("优惠券类型1电子券")
    private Integer couponClass;
    @ApiModelProperty("金额")
    private Double couponAmount;
    @ApiModelProperty("最低消费金额")
    private Double couponMinLimitAmount;
    /**
     * The instalment number takes part in equals and hashCode, so the same coupon attached to two
     * instalments gives two unequal objects.
     */
    @ApiModelProperty("期数")
    private Integer contractStageNum;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public Integer getCouponClass() {
        return couponClass;
    }

    public Double getCouponAmount() {
        return couponAmount;
    }

    public Double getCouponMinLimitAmount() {
        return couponMinLimitAmount;
    }

    public Integer getContractStageNum() {
        return contractStageNum;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponClass(Integer couponClass) {
        this.couponClass = couponClass;
    }

    public void setCouponAmount(Double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponMinLimitAmount(Double couponMinLimitAmount) {
        this.couponMinLimitAmount = couponMinLimitAmount;
    }

    public void setContractStageNum(Integer contractStageNum) {
        this.contractStageNum = contractStageNum;
    }

    /**
     * Checks fields in declaration order and stops at the first mismatch; null matches only null.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SaveStageCouponDto)) return false;
        SaveStageCouponDto other = (SaveStageCouponDto) o;
        // Letting the other side veto through canEqual keeps the result the same whichever
        // object's equals is called, even when a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        Object this$couponId = this.getCouponId();
        Object other$couponId = other.getCouponId();
        if (this$couponId == null ? other$couponId != null : !this$couponId.equals(other$couponId)) return false;
        Object this$couponName = this.getCouponName();
        Object other$couponName = other.getCouponName();
        if (this$couponName == null ? other$couponName != null : !this$couponName.equals(other$couponName))
            return false;
        Object this$couponClass = this.getCouponClass();
        Object other$couponClass = other.getCouponClass();
        if (this$couponClass == null ? other$couponClass != null : !this$couponClass.equals(other$couponClass))
            return false;
        Object this$couponAmount = this.getCouponAmount();
        Object other$couponAmount = other.getCouponAmount();
        // Double.equals compares bit patterns, unlike the == operator. So 0.0 and -0.0 are unequal
        // here, while two NaN amounts count as equal.
        if (this$couponAmount == null ? other$couponAmount != null : !this$couponAmount.equals(other$couponAmount))
            return false;
        Object this$couponMinLimitAmount = this.getCouponMinLimitAmount();
        Object other$couponMinLimitAmount = other.getCouponMinLimitAmount();
        if (this$couponMinLimitAmount == null ? other$couponMinLimitAmount != null : !this$couponMinLimitAmount.equals(other$couponMinLimitAmount))
            return false;
        Object this$contractStageNum = this.getContractStageNum();
        Object other$contractStageNum = other.getContractStageNum();
        if (this$contractStageNum == null ? other$contractStageNum != null : !this$contractStageNum.equals(other$contractStageNum))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SaveStageCouponDto;
    }

    /**
     * Six fields fold in as result*59 plus each hash, with 43 for null, in int arithmetic that
     * wraps. With every field null the fifth step gives 1244954382. The sixth step,
     * 1244954382*59+43, overflows and wraps to 437864549.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $couponId = this.getCouponId();
        result = result * PRIME + ($couponId == null ? 43 : $couponId.hashCode());
        Object $couponName = this.getCouponName();
        result = result * PRIME + ($couponName == null ? 43 : $couponName.hashCode());
        Object $couponClass = this.getCouponClass();
        result = result * PRIME + ($couponClass == null ? 43 : $couponClass.hashCode());
        Object $couponAmount = this.getCouponAmount();
        result = result * PRIME + ($couponAmount == null ? 43 : $couponAmount.hashCode());
        Object $couponMinLimitAmount = this.getCouponMinLimitAmount();
        result = result * PRIME + ($couponMinLimitAmount == null ? 43 : $couponMinLimitAmount.hashCode());
        Object $contractStageNum = this.getContractStageNum();
        result = result * PRIME + ($contractStageNum == null ? 43 : $contractStageNum.hashCode());
        return result;
    }

    /**
     * Concatenates each field through its getter; a null field appears as the text null, and a
     * Double amount prints as, for example, 10.0.
     */
    public String toString() {
        return "SaveStageCouponDto(couponId=" + this.getCouponId() + ", couponName=" + this.getCouponName() + ", couponClass=" + this.getCouponClass() + ", couponAmount=" + this.getCouponAmount() + ", couponMinLimitAmount=" + this.getCouponMinLimitAmount() + ", contractStageNum=" + this.getContractStageNum() + ")";
    }
}
