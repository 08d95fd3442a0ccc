/*
 * Adds a nullable operation type to the drugs-healthy condition model. NON_NULL inclusion drops it
 * from the JSON while it is unset.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ConditionDrugsHealthy;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ConditionDrugsHealthyBO extends ConditionDrugsHealthy implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
