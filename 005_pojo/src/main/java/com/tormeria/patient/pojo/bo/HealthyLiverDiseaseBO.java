/*
 * Subclass of HealthyLiverDisease that only adds operationType; the getter and setter pass the
 * boxed Integer through unchanged, null included.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.HealthyLiverDisease;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * Jackson serialization here skips null properties instead of emitting JSON nulls.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyLiverDiseaseBO extends HealthyLiverDisease implements Serializable {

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
