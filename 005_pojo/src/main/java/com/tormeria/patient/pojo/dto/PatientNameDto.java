/*
 * Holds a patient's id, name and phone as three Strings, with value equality over all three.
 * equals, hashCode and toString each read the fields through the getters, so all three must change
 * together if a field is added. canEqual lets a subclass refuse equality with this class so that
 * equals stays symmetric.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

public class PatientNameDto {
    @ApiModelProperty(value = "patientInfoId")
    private String patientInfoId;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    public String getPatientInfoId() {
        return patientInfoId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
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

    /**
     * Two instances are equal only when each of the three fields is equal or both are null, and
     * the other side's canEqual also accepts this object.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PatientNameDto)) return false;
        final PatientNameDto other = (PatientNameDto) o;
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
        return true;
    }

    /**
     * A subclass that adds state should override this to accept only its own type. Because equals
     * calls it on the other object, a base instance and such a subclass instance then compare
     * unequal in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PatientNameDto;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with multiplier 59 and uses 43 for a null field. With all
        // three fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $patientInfoId = this.getPatientInfoId();
        result = result * PRIME + ($patientInfoId == null ? 43 : $patientInfoId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientPhone = this.getPatientPhone();
        result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PatientNameDto(patientInfoId=" + this.getPatientInfoId() + ", patientName=" + this.getPatientName() + ", patientPhone=" + this.getPatientPhone() + ")";
    }
}
