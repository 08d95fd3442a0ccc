/*
 * HealthyHypertension plus a nullable operationType, so one object carries both the inherited
 * record fields and an operation type value.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.HealthyHypertension;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * With NON_NULL, Jackson skips any property whose value is null, including an unset operationType.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyHypertensionBO extends HealthyHypertension implements Serializable {
    /**
     * 操作类型
     */
    private Integer operationType;


    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
