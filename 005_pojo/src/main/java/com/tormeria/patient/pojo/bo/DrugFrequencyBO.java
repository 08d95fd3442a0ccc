/*
 * Adds an operationType to the DrugFrequency model; DrugItemBO nests this type as its dosage
 * entry, and null properties are omitted from JSON.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugFrequency;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugFrequencyBO extends DrugFrequency implements Serializable {
    /**
     * Boxed Integer that defaults to null and is then left out of serialized output.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
