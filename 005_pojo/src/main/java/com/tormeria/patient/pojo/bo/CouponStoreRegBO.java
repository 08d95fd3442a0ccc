/*
 * Extends the CouponStoreReg model with one extra operationType value and, through the Jackson
 * annotation, leaves every null property out of the JSON it writes.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.CouponStoreReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CouponStoreRegBO extends CouponStoreReg implements Serializable {

    /**
     * A boxed Integer, so it is null until set and then absent from output.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
