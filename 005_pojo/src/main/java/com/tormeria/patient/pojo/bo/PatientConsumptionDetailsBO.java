package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientConsumptionDetails;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 患者购药明细表
 */
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientConsumptionDetailsBO extends PatientConsumptionDetails implements Serializable {

    /** 操作类型 */
    private Integer operationType;


}
