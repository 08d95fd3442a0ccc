package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * 回访记录表(PatientFollowVisitRecord)实体类
 *
 */
@JsonSerialize(
        include = JsonSerialize.Inclusion.NON_NULL
)
public class PatientFollowVisitRecordVO extends PatientFollowVisitRecordBO implements Serializable {
}
