/*
 * Adds an operationType to the DrugLogisticsOrder model; Jackson leaves null properties, inherited
 * or added, out of the JSON.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugLogisticsOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugLogisticsOrderBO extends DrugLogisticsOrder implements Serializable {

    /**
     * A nullable Integer; leaving it unset keeps it out of serialized output.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
