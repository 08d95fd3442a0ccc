/*
 * Wraps HealthyDiabetes with one added operationType field, read and written through a plain
 * getter and setter.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.HealthyDiabetes;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * Jackson omits null properties, so operationType stays out of JSON until it is set.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyDiabetesBO extends HealthyDiabetes implements Serializable {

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
