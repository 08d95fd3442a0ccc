/*
 * Extends the call recording model with a nullable operation type. Under NON_NULL inclusion it
 * appears in JSON only after a value is set.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.CallRecording;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CallRecordingBO extends CallRecording implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
