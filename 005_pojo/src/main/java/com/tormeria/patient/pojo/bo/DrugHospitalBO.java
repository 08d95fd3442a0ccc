/*
 * Holds a DrugHospital record plus an operationType value, writing only non-null properties when
 * Jackson serializes it.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugHospital;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugHospitalBO extends DrugHospital implements Serializable {
    /**
     * Any Integer or null is stored as given; nothing here validates it.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
