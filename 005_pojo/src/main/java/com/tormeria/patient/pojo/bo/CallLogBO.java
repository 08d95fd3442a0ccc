/*
 * Extends the call log model with one nullable operation type. That field is omitted from
 * serialized output while it remains null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.CallLog;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CallLogBO extends CallLog implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
