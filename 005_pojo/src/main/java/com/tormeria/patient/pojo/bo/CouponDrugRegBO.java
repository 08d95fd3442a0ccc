/*
 * Adds a nullable operation type to the coupon-drug registration model. NON_NULL inclusion omits
 * it from JSON until it is assigned.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.CouponDrugReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CouponDrugRegBO extends CouponDrugReg implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
