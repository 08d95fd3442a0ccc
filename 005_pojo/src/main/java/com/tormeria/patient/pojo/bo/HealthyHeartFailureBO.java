/*
 * Adds an operationType Integer to HealthyHeartFailure; it defaults to null and is exposed through
 * a plain getter and setter.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.HealthyHeartFailure;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * Null fields, inherited ones included, are left out when Jackson writes this object.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyHeartFailureBO extends HealthyHeartFailure implements Serializable {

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
