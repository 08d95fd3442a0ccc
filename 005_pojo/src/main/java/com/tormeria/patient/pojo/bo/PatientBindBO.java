package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientBind;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 患者与平台绑定表
 */
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientBindBO extends PatientBind implements Serializable {

    /** 操作类型 */
    private Integer operationType;

}
