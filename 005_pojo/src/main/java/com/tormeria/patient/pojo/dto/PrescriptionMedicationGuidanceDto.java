/*
 * Output shape of a medication guidance sheet: patient name, sex code and age, the prescription
 * date as preformatted text, the store's name and contact, and a list of PatientMedicationDto
 * entries. It has no converters, so whoever builds it sets each field directly through the
 * setters.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.dto.main.PatientMedicationDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.Column;

/**
 * 药品指导单
 *
 */
@ApiModel("药品指导单")
public class PrescriptionMedicationGuidanceDto {

    @ApiModelProperty(value = "患者名称")
    private String patientName;

    /**
     * The code is held as a String, so it compares equal to "1" or "2", not to the numbers 1 or 2.
     */
    @ApiModelProperty(value = "患者性别 1男 2女")
    private String patientSex;

    @ApiModelProperty(value = "患者年龄")
    private Integer patientAge;

    /**
     * The date is already a string, so it must be formatted before it is set; no parsing or check
     * happens here.
     */
    @ApiModelProperty(value = "处方开具时间 yyyy-MM-dd")
    private String prescriptionInputTime;

    @ApiModelProperty(value = "所属门店")
    private String storeName;

    @Column(name = "联系方式")
    private String storeContact;

    /**
     * The field has no access modifier, so classes in this package can read and write it directly
     * without the accessors.
     */
    @Column(name = "药品说明")
    List<PatientMedicationDto> patientMedicationDtoList;

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getPrescriptionInputTime() {
        return prescriptionInputTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreContact() {
        return storeContact;
    }

    public List<PatientMedicationDto> getPatientMedicationDtoList() {
        return patientMedicationDtoList;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPrescriptionInputTime(String prescriptionInputTime) {
        this.prescriptionInputTime = prescriptionInputTime;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreContact(String storeContact) {
        this.storeContact = storeContact;
    }

    public void setPatientMedicationDtoList(List<PatientMedicationDto> patientMedicationDtoList) {
        this.patientMedicationDtoList = patientMedicationDtoList;
    }
}
