/*
 * Carries one claim-record id string as a single-field value object, and its equality, hash and
 * text form depend only on that id.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @ Description: 获取患者红包详情VO
 */

@ApiModel(value = "获取患者红包详情")
public class PatientCouponVO {

    /**
     * 患者红包领取记录id
     */
    @ApiModelProperty(value = "患者红包领取记录id")
    private String patientCountId;

    /**
     * The id is a string with no format check here; null is allowed and is returned unchanged.
     */
    public String getPatientCountId() {
        return this.patientCountId;
    }

    public void setPatientCountId(String patientCountId) {
        this.patientCountId = patientCountId;
    }

    /**
     * Two instances are equal when both ids are null or the id strings match; canEqual is called
     * on the other object so that a subclass can decline equality.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PatientCouponVO)) return false;
        final PatientCouponVO other = (PatientCouponVO) o;
        if (!other.canEqual(this)) return false;
        final Object this$patientCountId = this.getPatientCountId();
        final Object other$patientCountId = other.getPatientCountId();
        if (this$patientCountId == null ? other$patientCountId != null : !this$patientCountId.equals(other$patientCountId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PatientCouponVO;
    }

    /**
     * A missing id hashes to 1*59+43 = 102; otherwise 59 is added to the string's own hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $patientCountId = this.getPatientCountId();
        result = result * PRIME + ($patientCountId == null ? 43 : $patientCountId.hashCode());
        return result;
    }

    public String toString() {
        return "PatientCouponVO(patientCountId=" + this.getPatientCountId() + ")";
    }
}
