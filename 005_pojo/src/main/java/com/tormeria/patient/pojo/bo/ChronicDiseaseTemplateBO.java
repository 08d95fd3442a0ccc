/*
 * Adds a nullable operation type to the chronic disease template model. It is omitted from JSON
 * output whenever it holds null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ChronicDiseaseTemplate;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ChronicDiseaseTemplateBO extends ChronicDiseaseTemplate implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
