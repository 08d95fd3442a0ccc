/*
 * Extends the patient disease-parameter model with an operation type. Null fields are left out of
 * JSON output. The two-argument constructor prepares a new row linking a patient to a disease
 * option.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.pojo.model.PatientDiseaseParameter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/**
 * 患者所患疾病的其他描述选项
 */
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientDiseaseParameterBO extends PatientDiseaseParameter implements Serializable {

    /** 操作类型 */
    private Integer operationType;

    public PatientDiseaseParameterBO() {
    }

    /**
     * Gives the row a fresh id from UUIDUtils and stamps both create and update times with the
     * current time, so the caller only supplies the patient and the option.
     */
    public PatientDiseaseParameterBO(String patientId,Long optionId) {
        this.setPatientDiseaseParameterId(UUIDUtils.getUUID());
        this.setCreateTime(new Date());
        this.setUpdateTime(new Date());
        this.setDiseaseOptionId(optionId);
        this.setPatientId(patientId);
    }
}
