/*
 * Pairs a DrugOrderImages record with an operationType; null properties are dropped when Jackson
 * writes the object.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugOrderImages;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugOrderImagesBO extends DrugOrderImages implements Serializable {

    /**
     * Defaults to null and is accepted unchecked by its setter.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
