/*
 * Extends HealthyHyperuric with a single operationType field and its accessors; no other behaviour
 * is added.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.HealthyHyperuric;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * Null-valued properties are dropped from Jackson output rather than written as null.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HealthyHyperuricBO extends HealthyHyperuric implements Serializable {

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
