/*
 * Extends the DrugInteraction model with an operationType; under the class's Jackson setting,
 * properties that are null are not written.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugInteraction;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugInteractionBO extends DrugInteraction implements Serializable {
    /**
     * Starts as null, so a fresh object serializes without this key.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
