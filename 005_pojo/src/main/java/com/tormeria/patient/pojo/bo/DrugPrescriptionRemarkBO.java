/*
 * Extends the DrugPrescriptionRemark model with an operationType value; when Jackson serializes
 * it, null properties are omitted.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugPrescriptionRemark;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionRemarkBO extends DrugPrescriptionRemark implements Serializable {

    /**
     * Unset by default, so a new object's JSON lacks this key.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
