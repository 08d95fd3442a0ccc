/*
 * Holds the prescription details returned to a third party: the prescription number, the issuing
 * hospital, department and doctor, the diagnosis text, and the names of the prescription verifier
 * and the reviewer. All seven fields are Strings set only through setters, with no validation, so
 * any of them may be null or blank. equals, hashCode and toString each walk the seven fields in
 * declaration order. Because equals and hashCode use the same fields, equal objects hash alike.
 */
package com.tormeria.patient.pojo.vo.order.three.yingke;

import io.swagger.annotations.ApiModelProperty;

/**
 * 返回第三方的信息
 */

public class CashOrderSendPresInfoRes {
    /**
     * presNo is the first field compared in equals, so a differing prescription number is caught
     * without reading the rest.
     */
    @ApiModelProperty("处方号")
    private String presNo;
    @ApiModelProperty("开方医院名称")
    private String presHospitalName;
    @ApiModelProperty("开方科室名称")
    private String presDeptName;
    @ApiModelProperty("开方医生姓名")
    private String presDoctorName;
    /**
     * The diagnosis is one free-text string; several diagnoses, if sent together, are not split or
     * parsed here.
     */
    @ApiModelProperty("诊断信息")
    private String diagnosis;
    /**
     * Spelled verifyer, and the getter and setter follow that spelling, so property-name based
     * mapping uses verifyer.
     */
    @ApiModelProperty("审方人姓名")
    private String verifyer;
    @ApiModelProperty("复核人姓名")
    private String reviewer;

    /**
     * Leaves all seven fields null until the setters run.
     */
    public CashOrderSendPresInfoRes() {
    }

    public String getPresNo() {
        return this.presNo;
    }

    public String getPresHospitalName() {
        return this.presHospitalName;
    }

    public String getPresDeptName() {
        return this.presDeptName;
    }

    public String getPresDoctorName() {
        return this.presDoctorName;
    }

    public String getDiagnosis() {
        return this.diagnosis;
    }

    public String getVerifyer() {
        return this.verifyer;
    }

    public String getReviewer() {
        return this.reviewer;
    }

    public void setPresNo(final String presNo) {
        this.presNo = presNo;
    }

    public void setPresHospitalName(final String presHospitalName) {
        this.presHospitalName = presHospitalName;
    }

    public void setPresDeptName(final String presDeptName) {
        this.presDeptName = presDeptName;
    }

    public void setPresDoctorName(final String presDoctorName) {
        this.presDoctorName = presDoctorName;
    }

    public void setDiagnosis(final String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setVerifyer(final String verifyer) {
        this.verifyer = verifyer;
    }

    public void setReviewer(final String reviewer) {
        this.reviewer = reviewer;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CashOrderSendPresInfoRes)) return false;
        final CashOrderSendPresInfoRes other = (CashOrderSendPresInfoRes) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality, so
        // the relation stays symmetric.
        if (!other.canEqual(this)) return false;
        // Each pair is compared null-safe: both null passes, one null fails, and otherwise
        // String.equals decides. That comparison is case-sensitive, so names differing only in
        // letter case are unequal.
        final Object this$presNo = this.getPresNo();
        final Object other$presNo = other.getPresNo();
        if (this$presNo == null ? other$presNo != null : !this$presNo.equals(other$presNo)) return false;
        final Object this$presHospitalName = this.getPresHospitalName();
        final Object other$presHospitalName = other.getPresHospitalName();
        if (this$presHospitalName == null ? other$presHospitalName != null : !this$presHospitalName.equals(other$presHospitalName))
            return false;
        final Object this$presDeptName = this.getPresDeptName();
        final Object other$presDeptName = other.getPresDeptName();
        if (this$presDeptName == null ? other$presDeptName != null : !this$presDeptName.equals(other$presDeptName))
            return false;
        final Object this$presDoctorName = this.getPresDoctorName();
        final Object other$presDoctorName = other.getPresDoctorName();
        if (this$presDoctorName == null ? other$presDoctorName != null : !this$presDoctorName.equals(other$presDoctorName))
            return false;
        final Object this$diagnosis = this.getDiagnosis();
        final Object other$diagnosis = other.getDiagnosis();
        if (this$diagnosis == null ? other$diagnosis != null : !this$diagnosis.equals(other$diagnosis)) return false;
        final Object this$verifyer = this.getVerifyer();
        final Object other$verifyer = other.getVerifyer();
        if (this$verifyer == null ? other$verifyer != null : !this$verifyer.equals(other$verifyer)) return false;
        final Object this$reviewer = this.getReviewer();
        final Object other$reviewer = other.getReviewer();
        if (this$reviewer == null ? other$reviewer != null : !this$reviewer.equals(other$reviewer)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CashOrderSendPresInfoRes;
    }

    @Override
    public int hashCode() {
        // Combines fields as result*59 plus each field's hash, using 43 for a null field. With
        // every field null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061, and five
        // more steps follow.
        final int PRIME = 59;
        int result = 1;
        final Object $presNo = this.getPresNo();
        result = result * PRIME + ($presNo == null ? 43 : $presNo.hashCode());
        final Object $presHospitalName = this.getPresHospitalName();
        result = result * PRIME + ($presHospitalName == null ? 43 : $presHospitalName.hashCode());
        final Object $presDeptName = this.getPresDeptName();
        result = result * PRIME + ($presDeptName == null ? 43 : $presDeptName.hashCode());
        final Object $presDoctorName = this.getPresDoctorName();
        result = result * PRIME + ($presDoctorName == null ? 43 : $presDoctorName.hashCode());
        final Object $diagnosis = this.getDiagnosis();
        result = result * PRIME + ($diagnosis == null ? 43 : $diagnosis.hashCode());
        final Object $verifyer = this.getVerifyer();
        result = result * PRIME + ($verifyer == null ? 43 : $verifyer.hashCode());
        final Object $reviewer = this.getReviewer();
        result = result * PRIME + ($reviewer == null ? 43 : $reviewer.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null". The output includes the doctor's, verifier's and reviewer's
        // names and the diagnosis, so any log that records this string records them too.
        return "CashOrderSendPresInfoRes(presNo=" + this.getPresNo() + ", presHospitalName=" + this.getPresHospitalName() + ", presDeptName=" + this.getPresDeptName() + ", presDoctorName=" + this.getPresDoctorName() + ", diagnosis=" + this.getDiagnosis() + ", verifyer=" + this.getVerifyer() + ", reviewer=" + this.getReviewer() + ")";
    }
}
