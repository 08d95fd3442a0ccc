/*
 * Extends the follow-up configuration model with an operation type, a string trigger scenario and
 * a trigger count, and leaves null fields out of JSON. Lombok adds the getters and setters.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientFollowConfig;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * 患者复诊配置表
 */
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientFollowConfigBO extends PatientFollowConfig implements Serializable {

    /** 操作类型 */
    private Integer operationType;

    /**
     * Stores the trigger scenario codes as text. The column mapping points it at trigger_scenario.
     */
    @ApiModelProperty("触发场景[" +
            "10.购药前" +
            "、11.购药后|" +
            "20.用药到期前" +
            "、21.用药到期后|" +
            "30.每月" +
            "]")
    @Column(name = "trigger_scenario")
    private String triggerScenarioToStr;

    private String overdoseScript;

    @ApiModelProperty(value = "触发次数")
    private Integer triggerCount;

    /**
     * Overrides the parent getter so it returns only the triggerCount field declared in this
     * class.
     */
    @Override
    public Integer getTriggerCount() {
        return triggerCount;
    }
}
