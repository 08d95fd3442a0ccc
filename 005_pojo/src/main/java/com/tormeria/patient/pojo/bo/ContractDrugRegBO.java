/*
 * Adds a nullable operation type and one nested drug item to the contract-drug registration model.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ContractDrugReg;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ContractDrugRegBO extends ContractDrugReg implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    /**
     * A single nested drug item, serialized as a sub-object and omitted when null. Nothing checks
     * it against any drug identifier in the inherited model.
     */
    private DrugItemBO drugItemBO;

    public DrugItemBO getDrugItemBO() {
        return drugItemBO;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setDrugItemBO(DrugItemBO drugItemBO) {
        this.drugItemBO = drugItemBO;
    }
}
