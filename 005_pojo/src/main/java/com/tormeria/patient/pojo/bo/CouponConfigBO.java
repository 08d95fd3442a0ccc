/*
 * Extends the coupon configuration model with an operation type, a use-status code and a patient
 * coupon identifier, which tie a shared configuration to one patient's coupon instance.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.CouponConfig;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CouponConfigBO extends CouponConfig  implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }
    /**
     * A nullable status code whose values are not interpreted in this class. It is omitted from
     * the JSON until it is set.
     */
    private  Integer useCouponStatus;
    public Integer getUseCouponStatus() {
        return useCouponStatus;
    }

    public String getPatientCouponId() {
        return patientCouponId;
    }
    /**
     * Declared after its getter, which Java allows. As a String identifier it is copied through
     * without validation.
     */
    private  String patientCouponId;
    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setUseCouponStatus(Integer useCouponStatus) {
        this.useCouponStatus = useCouponStatus;
    }

    public void setPatientCouponId(String patientCouponId) {
        this.patientCouponId = patientCouponId;
    }
}
