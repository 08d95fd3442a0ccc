/*
 * Carries a DrugUnit record with an added operationType; the class-level Jackson setting skips
 * null properties.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugUnit;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugUnitBO extends DrugUnit implements Serializable {
    /**
     * Boxed Integer; null until a caller sets it.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
