package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * App慢病列表患者健康档案信息
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientHealthRecordsQO implements Serializable {
}
