/*
 * Adds one nullable operation type to the account version model. Because of NON_NULL inclusion it
 * only appears in JSON once it is set.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.AccountVersion;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AccountVersionBO extends AccountVersion implements Serializable {
    private Integer operationType;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
