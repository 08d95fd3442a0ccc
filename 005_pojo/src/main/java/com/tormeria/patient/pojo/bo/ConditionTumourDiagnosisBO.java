/*
 * Extends the tumour diagnosis model with one nullable operation type. NON_NULL inclusion drops it
 * from the JSON while it is null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ConditionTumourDiagnosis;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionTumourDiagnosisBO extends ConditionTumourDiagnosis implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
