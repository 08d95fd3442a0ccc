/*
 * Adds an operationType to the DrugCompatibilityTaboo model, so one object carries the stored
 * fields plus that value; nulls are skipped in JSON output.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugCompatibilityTaboo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugCompatibilityTabooBO extends DrugCompatibilityTaboo implements Serializable {
    /**
     * No default or range check; any Integer, or null, is accepted.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
