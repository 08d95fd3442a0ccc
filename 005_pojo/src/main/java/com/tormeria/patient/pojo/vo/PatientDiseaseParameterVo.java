/*
 * Carries a patient's disease answers for submission: a patient id, a caller's user id, and a list
 * of diseases, each holding a disease group id and its submitted option values. Bean Validation
 * annotations mark the required fields at each nesting level, and a validator enforces them only
 * where it checks that object. Equality is deep: comparing two instances compares their disease
 * lists element by element in order, which in turn compares each Disease's field list and each
 * option's id and value.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

public class PatientDiseaseParameterVo {

    /**
     * Has no validation annotation, so it may be null, yet it still counts in equals and hashCode.
     */
    private String userId;
    @ApiModelProperty(name = "患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;

    /**
     * The list has no constraint at this level, so null or empty passes here; order matters for
     * equality because List.equals compares elements position by position.
     */
    @ApiModelProperty(value = "疾病列表")
    private List<Disease> diseases;

    public String getUserId() {
        return this.userId;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public List<Disease> getDiseases() {
        return this.diseases;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setDiseases(List<Disease> diseases) {
        this.diseases = diseases;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PatientDiseaseParameterVo)) return false;
        final PatientDiseaseParameterVo other = (PatientDiseaseParameterVo) o;
        if (!other.canEqual(this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$diseases = this.getDiseases();
        final Object other$diseases = other.getDiseases();
        if (this$diseases == null ? other$diseases != null : !this$diseases.equals(other$diseases)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PatientDiseaseParameterVo;
    }

    /**
     * With all three fields null, the hash steps 1 → 102 → 6061 → 357642 (each step ×59 + 43); a
     * non-null list adds its List.hashCode, which is built from each Disease's hashCode.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $diseases = this.getDiseases();
        result = result * PRIME + ($diseases == null ? 43 : $diseases.hashCode());
        return result;
    }

    public String toString() {
        return "PatientDiseaseParameterVo(userId=" + this.getUserId() + ", patientId=" + this.getPatientId() + ", diseases=" + this.getDiseases() + ")";
    }

    /**
     * Declared static, so instances need no enclosing PatientDiseaseParameterVo and can be created
     * on their own as list elements.
     */
    public static class Disease {
        @ApiModelProperty(value = "疾病id")
        @NotNull(message = "疾病id不能为空")
        private Long groupId;
        @ApiModelProperty(value = "疾病选项列表")
        @NotEmpty(message = "疾病选项列表不能空")
        private List<ChronicTemplateFieldDto> fieldList;

        public Long getGroupId() {
            return this.groupId;
        }

        public List<ChronicTemplateFieldDto> getFieldList() {
            return this.fieldList;
        }

        public void setGroupId(Long groupId) {
            this.groupId = groupId;
        }

        public void setFieldList(List<ChronicTemplateFieldDto> fieldList) {
            this.fieldList = fieldList;
        }

        /**
         * groupId is compared with Long.equals, so equal values match even as separate boxed
         * objects; the field lists are then compared element by element in order.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof Disease)) return false;
            final Disease other = (Disease) o;
            if (!other.canEqual(this)) return false;
            final Object this$groupId = this.getGroupId();
            final Object other$groupId = other.getGroupId();
            if (this$groupId == null ? other$groupId != null : !this$groupId.equals(other$groupId)) return false;
            final Object this$fieldList = this.getFieldList();
            final Object other$fieldList = other.getFieldList();
            if (this$fieldList == null ? other$fieldList != null : !this$fieldList.equals(other$fieldList))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Disease;
        }

        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $groupId = this.getGroupId();
            result = result * PRIME + ($groupId == null ? 43 : $groupId.hashCode());
            final Object $fieldList = this.getFieldList();
            result = result * PRIME + ($fieldList == null ? 43 : $fieldList.hashCode());
            return result;
        }

        public String toString() {
            return "PatientDiseaseParameterVo.Disease(groupId=" + this.getGroupId() + ", fieldList=" + this.getFieldList() + ")";
        }
    }

    /**
     * One submitted answer: the option id and the value entered for it.
     */
    public static class ChronicTemplateFieldDto {

        /**
         * Required when validated; submitValue next to it has no constraint and may be null.
         */
        @NotNull(message = "选项不能为空")
        @ApiModelProperty(value = "慢病设置项id")
        private Long diseaseOptionId;

        /**
         * Stored as text with no format check, so numeric or choice answers are kept as strings
         * here.
         */
        @ApiModelProperty(value = "提交值")
        private String submitValue;

        public Long getDiseaseOptionId() {
            return this.diseaseOptionId;
        }

        public String getSubmitValue() {
            return this.submitValue;
        }

        public void setDiseaseOptionId(Long diseaseOptionId) {
            this.diseaseOptionId = diseaseOptionId;
        }

        public void setSubmitValue(String submitValue) {
            this.submitValue = submitValue;
        }

        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ChronicTemplateFieldDto)) return false;
            final ChronicTemplateFieldDto other = (ChronicTemplateFieldDto) o;
            if (!other.canEqual(this)) return false;
            final Object this$diseaseOptionId = this.getDiseaseOptionId();
            final Object other$diseaseOptionId = other.getDiseaseOptionId();
            if (this$diseaseOptionId == null ? other$diseaseOptionId != null : !this$diseaseOptionId.equals(other$diseaseOptionId))
                return false;
            final Object this$submitValue = this.getSubmitValue();
            final Object other$submitValue = other.getSubmitValue();
            if (this$submitValue == null ? other$submitValue != null : !this$submitValue.equals(other$submitValue))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof ChronicTemplateFieldDto;
        }

        /**
         * Mixes diseaseOptionId first and then submitValue; an option with both fields null hashes
         * to 102*59+43 = 6061.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $diseaseOptionId = this.getDiseaseOptionId();
            result = result * PRIME + ($diseaseOptionId == null ? 43 : $diseaseOptionId.hashCode());
            final Object $submitValue = this.getSubmitValue();
            result = result * PRIME + ($submitValue == null ? 43 : $submitValue.hashCode());
            return result;
        }

        public String toString() {
            return "PatientDiseaseParameterVo.ChronicTemplateFieldDto(diseaseOptionId=" + this.getDiseaseOptionId() + ", submitValue=" + this.getSubmitValue() + ")";
        }
    }
}
