/*
 * Adds an operationType to the follow-up template model. The class-level Jackson annotation omits
 * null properties, so an unset operationType is left out of the JSON entirely.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientFollowTemplate;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientFollowTemplateBO extends PatientFollowTemplate implements Serializable {

    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
