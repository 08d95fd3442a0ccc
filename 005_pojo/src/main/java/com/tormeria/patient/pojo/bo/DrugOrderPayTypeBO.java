/*
 * Extends the DrugOrderPayType model with an operationType value, serializing only the properties
 * that are not null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugOrderPayType;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugOrderPayTypeBO extends DrugOrderPayType implements Serializable {

    /**
     * Boxed, so null and zero remain different states.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
