/*
 * Extends the condition evaluation model with a nullable operation type. It is left out of
 * serialized output until it is assigned.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ConditionEvaluation;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionEvaluationBO extends ConditionEvaluation implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
