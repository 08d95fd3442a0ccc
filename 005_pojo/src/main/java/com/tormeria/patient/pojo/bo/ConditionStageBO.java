/*
 * Adds a nullable operation type to the condition stage model. NON_NULL inclusion leaves it out
 * until it is assigned.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ConditionStage;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionStageBO extends ConditionStage implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
