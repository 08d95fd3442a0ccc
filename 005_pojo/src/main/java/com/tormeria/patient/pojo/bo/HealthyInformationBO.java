/*
 * Carries the inherited HealthyInformation state plus an operationType Integer, which stays null
 * until setOperationType assigns it.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.HealthyInformation;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * Jackson leaves null properties out, so clients receive operationType only when it holds a value.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyInformationBO extends HealthyInformation implements Serializable {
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
