/*
 * Adds an operationType and a display ICD name to the DrugPrescriptionIcdReg model; the name is
 * filled by callers, not looked up here, and nulls are left out of JSON.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugPrescriptionIcdReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionIcdRegBO extends DrugPrescriptionIcdReg implements Serializable {
    /**
     * Nullable, with no range check.
     */
    private Integer operationType;
    /**
     * ICD名称
     */
    private String icdName;

    public Integer getOperationType() {
        return operationType;
    }



    public String getIcdName() {
        return icdName;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }



    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }
}
