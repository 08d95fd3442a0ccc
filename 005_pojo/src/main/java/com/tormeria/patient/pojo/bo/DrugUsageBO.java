/*
 * Adds an operationType to the DrugUsage model and serializes only non-null properties through
 * Jackson.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugUsage;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugUsageBO extends DrugUsage implements Serializable {
    /**
     * Nullable; the setter stores any value without checking.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
