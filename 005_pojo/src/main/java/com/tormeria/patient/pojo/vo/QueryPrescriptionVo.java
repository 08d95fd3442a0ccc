/*
 * Holds prescription filter criteria as unparsed strings: a yes/no presence flag and
 * comma-separated lists of doctors, hospitals, departments and drug ids, each with a Swagger
 * description. Getters and setters only move values in and out. equals, hashCode and toString
 * cover all five fields through the getters in the same order, so equal objects hash alike.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

public class QueryPrescriptionVo {

    /**
     * Uses the same 1-yes, 2-no text convention as the medicine query's hasMedicine flag, and
     * nothing here checks for other values.
     */
    @ApiModelProperty(value = "是否有处方 1是 2 否 传数字")
    private String hasPrescription;

    /**
     * Each list field keeps its joined form, so a difference in whitespace or order, as in "a,b"
     * versus "b, a", makes two otherwise equivalent queries unequal.
     */
    @ApiModelProperty(value = "就诊医生 多个,分割")
    private String visitingDoctor;

    @ApiModelProperty(value = "就诊医院 多个,分割")
    private String visitingHospital;

    @ApiModelProperty(value = "就诊科室 多个,分割")
    private String visitingDepartment;

    /**
     * Documented as drug ids, whereas the doctor, hospital and department descriptions do not say
     * what form their elements take.
     */
    @ApiModelProperty(value = "药品信息 drug_id 多个,分割")
    private String drugInformation;

    public String getHasPrescription() {
        return hasPrescription;
    }

    public String getVisitingDoctor() {
        return visitingDoctor;
    }

    public String getVisitingHospital() {
        return visitingHospital;
    }

    public String getVisitingDepartment() {
        return visitingDepartment;
    }

    public String getDrugInformation() {
        return drugInformation;
    }

    public void setHasPrescription(String hasPrescription) {
        this.hasPrescription = hasPrescription;
    }

    public void setVisitingDoctor(String visitingDoctor) {
        this.visitingDoctor = visitingDoctor;
    }

    public void setVisitingHospital(String visitingHospital) {
        this.visitingHospital = visitingHospital;
    }

    public void setVisitingDepartment(String visitingDepartment) {
        this.visitingDepartment = visitingDepartment;
    }

    public void setDrugInformation(String drugInformation) {
        this.drugInformation = drugInformation;
    }

    /**
     * Asks other.canEqual(this) first so that a subclass can refuse equality with a base instance.
     * It then stops at the first field whose values differ, treating two nulls as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPrescriptionVo)) return false;
        QueryPrescriptionVo other = (QueryPrescriptionVo) o;
        if (!other.canEqual(this)) return false;
        Object this$hasPrescription = this.getHasPrescription();
        Object other$hasPrescription = other.getHasPrescription();
        if (this$hasPrescription == null ? other$hasPrescription != null : !this$hasPrescription.equals(other$hasPrescription))
            return false;
        Object this$visitingDoctor = this.getVisitingDoctor();
        Object other$visitingDoctor = other.getVisitingDoctor();
        if (this$visitingDoctor == null ? other$visitingDoctor != null : !this$visitingDoctor.equals(other$visitingDoctor))
            return false;
        Object this$visitingHospital = this.getVisitingHospital();
        Object other$visitingHospital = other.getVisitingHospital();
        if (this$visitingHospital == null ? other$visitingHospital != null : !this$visitingHospital.equals(other$visitingHospital))
            return false;
        Object this$visitingDepartment = this.getVisitingDepartment();
        Object other$visitingDepartment = other.getVisitingDepartment();
        if (this$visitingDepartment == null ? other$visitingDepartment != null : !this$visitingDepartment.equals(other$visitingDepartment))
            return false;
        Object this$drugInformation = this.getDrugInformation();
        Object other$drugInformation = other.getDrugInformation();
        if (this$drugInformation == null ? other$drugInformation != null : !this$drugInformation.equals(other$drugInformation))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof QueryPrescriptionVo;
    }

    /**
     * With only hasPrescription set to "1" (hash 49), the first step gives 1*59+49 = 108, and the
     * second, for the null visitingDoctor, gives 108*59+43 = 6415. Three more steps follow, and
     * int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $hasPrescription = this.getHasPrescription();
        result = result * PRIME + ($hasPrescription == null ? 43 : $hasPrescription.hashCode());
        Object $visitingDoctor = this.getVisitingDoctor();
        result = result * PRIME + ($visitingDoctor == null ? 43 : $visitingDoctor.hashCode());
        Object $visitingHospital = this.getVisitingHospital();
        result = result * PRIME + ($visitingHospital == null ? 43 : $visitingHospital.hashCode());
        Object $visitingDepartment = this.getVisitingDepartment();
        result = result * PRIME + ($visitingDepartment == null ? 43 : $visitingDepartment.hashCode());
        Object $drugInformation = this.getDrugInformation();
        result = result * PRIME + ($drugInformation == null ? 43 : $drugInformation.hashCode());
        return result;
    }

    /**
     * The list fields print in their joined, comma-separated form exactly as stored, and unset
     * fields print as null.
     */
    @Override
    public String toString() {
        return "QueryPrescriptionVo(hasPrescription=" + this.getHasPrescription() + ", visitingDoctor=" + this.getVisitingDoctor() + ", visitingHospital=" + this.getVisitingHospital() + ", visitingDepartment=" + this.getVisitingDepartment() + ", drugInformation=" + this.getDrugInformation() + ")";
    }
}
