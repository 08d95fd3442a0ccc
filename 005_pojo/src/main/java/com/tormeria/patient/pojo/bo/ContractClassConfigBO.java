/*
 * Groups a list of contract configurations under a contract class configuration, with a nullable
 * operation type. Both are plain accessors with no derived state.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.ContractClassConfig;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ContractClassConfigBO extends ContractClassConfig implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    /**
     * The setter stores the caller's list reference directly. A null list is omitted from the
     * JSON. An empty list is still written as an empty array, because NON_NULL only drops nulls.
     */
    private List<ContractConfigBO> contractConfigBOS;

    public List<ContractConfigBO> getContractConfigBOS() {
        return contractConfigBOS;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setContractConfigBOS(List<ContractConfigBO> contractConfigBOS) {
        this.contractConfigBOS = contractConfigBOS;
    }
}
