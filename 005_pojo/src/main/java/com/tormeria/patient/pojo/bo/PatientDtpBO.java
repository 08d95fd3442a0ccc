package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientDtp;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 药品干预数据表
 */
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientDtpBO extends PatientDtp implements Serializable {

    /** 操作类型 */
    private Integer operationType;


}
