/*
 * Holds one set of program indicator counts, each stored as a String, for returning statistics to
 * a client. Besides accessors it defines value equality, hashing and toString over the ten count
 * fields, taking them in the same order in all three. Two instances with identical strings
 * therefore compare equal and hash alike. Equality uses the canEqual pattern, so a subclass that
 * overrides canEqual can refuse to be equal to this type. Because counts are text, "5" and "05"
 * are unequal and no arithmetic happens here.
 */
package com.tormeria.patient.pojo.vo.main;

import io.swagger.annotations.ApiModelProperty;

/**
 * 指标统计表
 *
 */
public class ProgramIndexStatisticsDTO {


    /**
     * Each count is a String, not a number, so null and empty text are both possible values, and
     * equals and hashCode treat them as different.
     */
    @ApiModelProperty("新增患者人数")
    private String newPatientCount;


    @ApiModelProperty("录入处方数")
    private String newPresCount;

    @ApiModelProperty("完善DTP药历人数")
    private String patientMedicineCount;


    @ApiModelProperty("慢病建档患者人数")
    private String patientMedicalArchivesCount;


    @ApiModelProperty("健康检测次数")
    private String checkCount;

    @ApiModelProperty("检测异常次数")
    private String checkAnomalyCount;

    @ApiModelProperty("慢病回访次数")
    private String chronicVisitCount;

    /**
     * Completed count sits next to the total visit count; nothing here relates the two or checks
     * one against the other.
     */
    @ApiModelProperty("慢病回访完成数")
    private String chronicVisitDoneCount;

    @ApiModelProperty("DTP用药回访次数")
    private String dtpMedicineVisitCount;

    @ApiModelProperty("DTP用药回访完成数")
    private String dtpMedicineVisitDoneCount;

    /**
     * Getters return the stored string unchanged. equals, hashCode and toString read fields
     * through them, so a subclass that overrides a getter changes those results as well.
     */
    public String getNewPatientCount() {
        return newPatientCount;
    }

    public String getNewPresCount() {
        return newPresCount;
    }

    public String getPatientMedicineCount() {
        return patientMedicineCount;
    }

    public String getPatientMedicalArchivesCount() {
        return patientMedicalArchivesCount;
    }

    public String getCheckCount() {
        return checkCount;
    }

    public String getCheckAnomalyCount() {
        return checkAnomalyCount;
    }

    public String getChronicVisitCount() {
        return chronicVisitCount;
    }

    public String getChronicVisitDoneCount() {
        return chronicVisitDoneCount;
    }

    public String getDtpMedicineVisitCount() {
        return dtpMedicineVisitCount;
    }

    public String getDtpMedicineVisitDoneCount() {
        return dtpMedicineVisitDoneCount;
    }

    /**
     * Setters replace the value with no parsing. Changing a field after the object is put in a
     * hash-based collection changes its hashCode, and the collection may then fail to find it.
     */
    public void setNewPatientCount(String newPatientCount) {
        this.newPatientCount = newPatientCount;
    }

    public void setNewPresCount(String newPresCount) {
        this.newPresCount = newPresCount;
    }

    public void setPatientMedicineCount(String patientMedicineCount) {
        this.patientMedicineCount = patientMedicineCount;
    }

    public void setPatientMedicalArchivesCount(String patientMedicalArchivesCount) {
        this.patientMedicalArchivesCount = patientMedicalArchivesCount;
    }

    public void setCheckCount(String checkCount) {
        this.checkCount = checkCount;
    }

    public void setCheckAnomalyCount(String checkAnomalyCount) {
        this.checkAnomalyCount = checkAnomalyCount;
    }

    public void setChronicVisitCount(String chronicVisitCount) {
        this.chronicVisitCount = chronicVisitCount;
    }

    public void setChronicVisitDoneCount(String chronicVisitDoneCount) {
        this.chronicVisitDoneCount = chronicVisitDoneCount;
    }

    public void setDtpMedicineVisitCount(String dtpMedicineVisitCount) {
        this.dtpMedicineVisitCount = dtpMedicineVisitCount;
    }

    public void setDtpMedicineVisitDoneCount(String dtpMedicineVisitDoneCount) {
        this.dtpMedicineVisitDoneCount = dtpMedicineVisitDoneCount;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference is always equal, which skips the field comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof ProgramIndexStatisticsDTO)) return false;
        final ProgramIndexStatisticsDTO other = (ProgramIndexStatisticsDTO) o;
        // Asking the other object's canEqual keeps the result symmetric. A subclass that narrows
        // canEqual rejects a plain instance in both directions, so a.equals(b) and b.equals(a)
        // agree.
        if (!other.canEqual(this)) return false;
        // Fields are compared null-safely: both null counts as a match, exactly one null is a
        // mismatch, and otherwise String.equals decides. The first field that differs returns
        // false at once.
        final Object this$newPatientCount = this.getNewPatientCount();
        final Object other$newPatientCount = other.getNewPatientCount();
        if (this$newPatientCount == null ? other$newPatientCount != null : !this$newPatientCount.equals(other$newPatientCount))
            return false;
        final Object this$newPresCount = this.getNewPresCount();
        final Object other$newPresCount = other.getNewPresCount();
        if (this$newPresCount == null ? other$newPresCount != null : !this$newPresCount.equals(other$newPresCount))
            return false;
        final Object this$patientMedicineCount = this.getPatientMedicineCount();
        final Object other$patientMedicineCount = other.getPatientMedicineCount();
        if (this$patientMedicineCount == null ? other$patientMedicineCount != null : !this$patientMedicineCount.equals(other$patientMedicineCount))
            return false;
        final Object this$patientMedicalArchivesCount = this.getPatientMedicalArchivesCount();
        final Object other$patientMedicalArchivesCount = other.getPatientMedicalArchivesCount();
        if (this$patientMedicalArchivesCount == null ? other$patientMedicalArchivesCount != null : !this$patientMedicalArchivesCount.equals(other$patientMedicalArchivesCount))
            return false;
        final Object this$checkCount = this.getCheckCount();
        final Object other$checkCount = other.getCheckCount();
        if (this$checkCount == null ? other$checkCount != null : !this$checkCount.equals(other$checkCount))
            return false;
        final Object this$checkAnomalyCount = this.getCheckAnomalyCount();
        final Object other$checkAnomalyCount = other.getCheckAnomalyCount();
        if (this$checkAnomalyCount == null ? other$checkAnomalyCount != null : !this$checkAnomalyCount.equals(other$checkAnomalyCount))
            return false;
        final Object this$chronicVisitCount = this.getChronicVisitCount();
        final Object other$chronicVisitCount = other.getChronicVisitCount();
        if (this$chronicVisitCount == null ? other$chronicVisitCount != null : !this$chronicVisitCount.equals(other$chronicVisitCount))
            return false;
        final Object this$chronicVisitDoneCount = this.getChronicVisitDoneCount();
        final Object other$chronicVisitDoneCount = other.getChronicVisitDoneCount();
        if (this$chronicVisitDoneCount == null ? other$chronicVisitDoneCount != null : !this$chronicVisitDoneCount.equals(other$chronicVisitDoneCount))
            return false;
        final Object this$dtpMedicineVisitCount = this.getDtpMedicineVisitCount();
        final Object other$dtpMedicineVisitCount = other.getDtpMedicineVisitCount();
        if (this$dtpMedicineVisitCount == null ? other$dtpMedicineVisitCount != null : !this$dtpMedicineVisitCount.equals(other$dtpMedicineVisitCount))
            return false;
        final Object this$dtpMedicineVisitDoneCount = this.getDtpMedicineVisitDoneCount();
        final Object other$dtpMedicineVisitDoneCount = other.getDtpMedicineVisitDoneCount();
        if (this$dtpMedicineVisitDoneCount == null ? other$dtpMedicineVisitDoneCount != null : !this$dtpMedicineVisitDoneCount.equals(other$dtpMedicineVisitDoneCount))
            return false;
        // Reached only when all ten fields matched.
        return true;
    }

    /**
     * Protected hook that equals calls on the other object. It accepts any
     * ProgramIndexStatisticsDTO, including a subclass that does not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProgramIndexStatisticsDTO;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 59, using 43 for null, so equal
        // objects always get equal hashes. For example, with every field null the steps go 1*59+43
        // = 102, then 102*59+43 = 6061, and so on for all ten fields; int overflow wraps silently.
        final int PRIME = 59;
        int result = 1;
        final Object $newPatientCount = this.getNewPatientCount();
        result = result * PRIME + ($newPatientCount == null ? 43 : $newPatientCount.hashCode());
        final Object $newPresCount = this.getNewPresCount();
        result = result * PRIME + ($newPresCount == null ? 43 : $newPresCount.hashCode());
        final Object $patientMedicineCount = this.getPatientMedicineCount();
        result = result * PRIME + ($patientMedicineCount == null ? 43 : $patientMedicineCount.hashCode());
        final Object $patientMedicalArchivesCount = this.getPatientMedicalArchivesCount();
        result = result * PRIME + ($patientMedicalArchivesCount == null ? 43 : $patientMedicalArchivesCount.hashCode());
        final Object $checkCount = this.getCheckCount();
        result = result * PRIME + ($checkCount == null ? 43 : $checkCount.hashCode());
        final Object $checkAnomalyCount = this.getCheckAnomalyCount();
        result = result * PRIME + ($checkAnomalyCount == null ? 43 : $checkAnomalyCount.hashCode());
        final Object $chronicVisitCount = this.getChronicVisitCount();
        result = result * PRIME + ($chronicVisitCount == null ? 43 : $chronicVisitCount.hashCode());
        final Object $chronicVisitDoneCount = this.getChronicVisitDoneCount();
        result = result * PRIME + ($chronicVisitDoneCount == null ? 43 : $chronicVisitDoneCount.hashCode());
        final Object $dtpMedicineVisitCount = this.getDtpMedicineVisitCount();
        result = result * PRIME + ($dtpMedicineVisitCount == null ? 43 : $dtpMedicineVisitCount.hashCode());
        final Object $dtpMedicineVisitDoneCount = this.getDtpMedicineVisitDoneCount();
        result = result * PRIME + ($dtpMedicineVisitDoneCount == null ? 43 : $dtpMedicineVisitDoneCount.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field name with its value, and null fields print as "null" through string
        // concatenation. The text is written out by hand, so a new field must be added here, in
        // equals and in hashCode to be covered by all three.
        return "ProgramIndexStatisticsDTO(newPatientCount=" + this.getNewPatientCount() + ", newPresCount=" + this.getNewPresCount() + ", patientMedicineCount=" + this.getPatientMedicineCount() + ", patientMedicalArchivesCount=" + this.getPatientMedicalArchivesCount() + ", checkCount=" + this.getCheckCount() + ", checkAnomalyCount=" + this.getCheckAnomalyCount() + ", chronicVisitCount=" + this.getChronicVisitCount() + ", chronicVisitDoneCount=" + this.getChronicVisitDoneCount() + ", dtpMedicineVisitCount=" + this.getDtpMedicineVisitCount() + ", dtpMedicineVisitDoneCount=" + this.getDtpMedicineVisitDoneCount() + ")";
    }
}
