/*
 * Carries a DrugDepartment record together with an operationType value; the NON_NULL setting keeps
 * unset properties out of the JSON it produces.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugDepartment;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugDepartmentBO extends DrugDepartment implements Serializable {
    /**
     * Kept as Integer rather than int so that absent and zero stay distinct.
     */
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
