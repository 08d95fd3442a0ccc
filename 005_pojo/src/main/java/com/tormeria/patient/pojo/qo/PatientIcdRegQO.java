package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * @Description:App端患者档案保存接口
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientIcdRegQO implements Serializable {
}
