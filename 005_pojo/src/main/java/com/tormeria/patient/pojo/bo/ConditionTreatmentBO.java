/*
 * Wraps the condition treatment model with a nullable operation type. It appears in serialized
 * output only after it is set.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ConditionTreatment;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionTreatmentBO extends ConditionTreatment implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
