/*
 * Groups one patient's id, name and phone with a list of DrugOrderImagesBO entries, all exposed
 * through getters and setters. equals, canEqual and hashCode compare and hash the same four fields
 * in the same order with null-safe checks. Two instances therefore match only when each field
 * matches. toString prints those four fields.
 */
package com.tormeria.patient.pojo.bo;

import java.util.List;

public class PatientInfoOrderImagesBO {

    private String patientInfoId;
    private String patientName;
    private String patientPhone;
    /**
     * Has no access modifier, so classes in the same package can read and replace this list
     * directly, bypassing the setter.
     */
    List<DrugOrderImagesBO> drugOrderImagesList;


    public String getPatientInfoId() {
        return patientInfoId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public List<DrugOrderImagesBO> getDrugOrderImagesList() {
        return drugOrderImagesList;
    }

    public void setPatientInfoId(String patientInfoId) {
        this.patientInfoId = patientInfoId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setDrugOrderImagesList(List<DrugOrderImagesBO> drugOrderImagesList) {
        this.drugOrderImagesList = drugOrderImagesList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PatientInfoOrderImagesBO)) return false;
        final PatientInfoOrderImagesBO other = (PatientInfoOrderImagesBO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject plain instances.
        if (!other.canEqual(this)) return false;
        final Object this$patientInfoId = this.getPatientInfoId();
        final Object other$patientInfoId = other.getPatientInfoId();
        if (this$patientInfoId == null ? other$patientInfoId != null : !this$patientInfoId.equals(other$patientInfoId))
            return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$patientPhone = this.getPatientPhone();
        final Object other$patientPhone = other.getPatientPhone();
        if (this$patientPhone == null ? other$patientPhone != null : !this$patientPhone.equals(other$patientPhone))
            return false;
        // The list comparison goes through List.equals, which checks element by element and in
        // order, so it relies on DrugOrderImagesBO's own equals.
        final Object this$drugOrderImagesList = this.getDrugOrderImagesList();
        final Object other$drugOrderImagesList = other.getDrugOrderImagesList();
        if (this$drugOrderImagesList == null ? other$drugOrderImagesList != null : !this$drugOrderImagesList.equals(other$drugOrderImagesList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PatientInfoOrderImagesBO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 for null; with all four fields
        // null the result runs 1*59+43=102, then 6061, 357642 and finally 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $patientInfoId = this.getPatientInfoId();
        result = result * PRIME + ($patientInfoId == null ? 43 : $patientInfoId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientPhone = this.getPatientPhone();
        result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        final Object $drugOrderImagesList = this.getDrugOrderImagesList();
        result = result * PRIME + ($drugOrderImagesList == null ? 43 : $drugOrderImagesList.hashCode());
        // Hashes mutable fields, so changing one after the object is used as a hash key or set
        // member makes it unfindable there.
        return result;
    }

    @Override
    public String toString() {
        // The list is rendered through its own toString, so the output grows with the number of
        // entries.
        return "PatientInfoOrderImagesBO(patientInfoId=" + this.getPatientInfoId() + ", patientName=" + this.getPatientName() + ", patientPhone=" + this.getPatientPhone() + ", drugOrderImagesList=" + this.getDrugOrderImagesList() + ")";
    }
}
