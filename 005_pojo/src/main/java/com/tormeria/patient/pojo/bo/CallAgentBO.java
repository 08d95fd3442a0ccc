/*
 * Adds a nullable operation type to the call agent model. NON_NULL inclusion omits it from JSON
 * until it is assigned.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.CallAgent;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CallAgentBO extends CallAgent implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
