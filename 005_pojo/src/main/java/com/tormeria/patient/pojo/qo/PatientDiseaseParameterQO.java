/*
 * Holds disease parameter query values: a list of parameter ids as Strings, a list of monitoring
 * option ids as Longs, one patient id, and integer parent and status flags. Every field starts
 * null and changes only through its setter, and Jackson drops null fields when writing this
 * object.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

/**
 * @description 病参数表对象
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientDiseaseParameterQO implements Serializable {

    /**
     * 疾病参数id
     */
    private List<String> diseaseParameterIds;

    /**
     * 监测项id
     */
    private List<Long> diseaseOptionId;

    /**
     * 患者id
     */
    private String patientId;

    /**
     * 是否父级
     */
    private Integer isParent;

    /**
     * 数据状态
     */
    private Integer status;

    public List<String> getDiseaseParameterIds() {
        return diseaseParameterIds;
    }

    /**
     * Returns Long ids, whereas the parameter ids are Strings, so the two lists cannot be mixed
     * without conversion.
     */
    public List<Long> getDiseaseOptionId() {
        return diseaseOptionId;
    }

    public String getPatientId() {
        return patientId;
    }

    public Integer getIsParent() {
        return isParent;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDiseaseParameterIds(List<String> diseaseParameterIds) {
        this.diseaseParameterIds = diseaseParameterIds;
    }

    public void setDiseaseOptionId(List<Long> diseaseOptionId) {
        this.diseaseOptionId = diseaseOptionId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setIsParent(Integer isParent) {
        this.isParent = isParent;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
