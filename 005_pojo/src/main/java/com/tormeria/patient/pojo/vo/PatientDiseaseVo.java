/*
 * Carries the query values for looking up a patient's chronic-disease data: a patient id, an
 * optional list of disease ids, and three further id strings. None of the fields has a validation
 * annotation, so any may be null. equals and hashCode cover all five fields, so instances compare
 * and hash as whole values.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class PatientDiseaseVo {

    @ApiModelProperty(name = "患者id")
    private String patientId;
    /**
     * A null list and an empty list are different values to equals and hashCode, and list equality
     * depends on order, so [1, 2] and [2, 1] differ.
     */
    @ApiModelProperty(value = "慢病id",notes = "不传递该参数时查询顶级慢病类型，传递该参数时查询具体慢病模板")
    private List<Integer> diseaseIds;
    /**
     * userId, pharmaceuticalCompanyId and patientDiseaseParameterId have no annotations and are
     * plain strings stored as given.
     */
    private String userId;
    private String pharmaceuticalCompanyId;
    private String patientDiseaseParameterId;

    public String getPatientId() {
        return this.patientId;
    }

    public List<Integer> getDiseaseIds() {
        return this.diseaseIds;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getPharmaceuticalCompanyId() {
        return this.pharmaceuticalCompanyId;
    }

    public String getPatientDiseaseParameterId() {
        return this.patientDiseaseParameterId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setDiseaseIds(List<Integer> diseaseIds) {
        this.diseaseIds = diseaseIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
        this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
    }

    public void setPatientDiseaseParameterId(String patientDiseaseParameterId) {
        this.patientDiseaseParameterId = patientDiseaseParameterId;
    }

    /**
     * Compares fields in declaration order and returns false at the first pair where only one side
     * is null or where equals fails.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PatientDiseaseVo)) return false;
        final PatientDiseaseVo other = (PatientDiseaseVo) o;
        if (!other.canEqual(this)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$diseaseIds = this.getDiseaseIds();
        final Object other$diseaseIds = other.getDiseaseIds();
        if (this$diseaseIds == null ? other$diseaseIds != null : !this$diseaseIds.equals(other$diseaseIds))
            return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$pharmaceuticalCompanyId = this.getPharmaceuticalCompanyId();
        final Object other$pharmaceuticalCompanyId = other.getPharmaceuticalCompanyId();
        if (this$pharmaceuticalCompanyId == null ? other$pharmaceuticalCompanyId != null : !this$pharmaceuticalCompanyId.equals(other$pharmaceuticalCompanyId))
            return false;
        final Object this$patientDiseaseParameterId = this.getPatientDiseaseParameterId();
        final Object other$patientDiseaseParameterId = other.getPatientDiseaseParameterId();
        if (this$patientDiseaseParameterId == null ? other$patientDiseaseParameterId != null : !this$patientDiseaseParameterId.equals(other$patientDiseaseParameterId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PatientDiseaseVo;
    }

    /**
     * With all five fields null, the hash steps 1 → 102 → 6061 → 357642 → 21100921 → 1244954382,
     * each step multiplying by 59 and adding 43.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $diseaseIds = this.getDiseaseIds();
        result = result * PRIME + ($diseaseIds == null ? 43 : $diseaseIds.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $pharmaceuticalCompanyId = this.getPharmaceuticalCompanyId();
        result = result * PRIME + ($pharmaceuticalCompanyId == null ? 43 : $pharmaceuticalCompanyId.hashCode());
        final Object $patientDiseaseParameterId = this.getPatientDiseaseParameterId();
        result = result * PRIME + ($patientDiseaseParameterId == null ? 43 : $patientDiseaseParameterId.hashCode());
        return result;
    }

    /**
     * Values are joined by string concatenation, so each null field prints as null and the list
     * prints through its own toString.
     */
    public String toString() {
        return "PatientDiseaseVo(patientId=" + this.getPatientId() + ", diseaseIds=" + this.getDiseaseIds() + ", userId=" + this.getUserId() + ", pharmaceuticalCompanyId=" + this.getPharmaceuticalCompanyId() + ", patientDiseaseParameterId=" + this.getPatientDiseaseParameterId() + ")";
    }
}
