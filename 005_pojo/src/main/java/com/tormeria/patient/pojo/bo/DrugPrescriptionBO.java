/*
 * Extends the DrugPrescription model into a full prescription view: detail lines and ICD items as
 * nested lists, their names as joined strings, the people and times of entry, review and
 * allocation with their reasons, the store and app using it, and medical record images. It also
 * overrides the inherited hospital, department and doctor id accessors so those ids are kept in
 * this class's own fields. Every field is a plain holder set by callers, and Jackson writes only
 * the non-null ones.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugPrescription;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionBO extends DrugPrescription implements Serializable {

    private Integer operationType;
    /**
     * drugNames and icdNames are single strings kept apart from detailBOList and icdItemBOS; no
     * code here builds one from the other, so a caller that changes a list must refresh the
     * matching string itself.
     */
    private String drugNames;
    private String icdNames;
    private String storeName;
    private String updatePersonName;
    /**
     * Redeclared here because the accessors below override the parent's; on this type these three
     * ids are read from and written to these fields.
     */
    private Integer hospitalId;
    private Integer departmentId;
    private Integer doctorId;

    /**
     * Each detail may point back to a prescription through DrugPrescriptionDetailBO; when Jackson
     * writes this list it writes those nested objects too.
     */
    private List<DrugPrescriptionDetailBO> detailBOList;
    private List<IcdItemBO> icdItemBOS;

    // 录入人员
    private String input;
    // 录入时间
    private String inputTime;

    // 审核人员名字
    private String examine;
    // 审核人员审核递交时间
    private String examineTime;

    // 药品分配分配人员名字
    private String allocate;
    // 药品分配分配时间
    private String allocateTime;

    // 原因
    private String allocateReason;
    // 审方原因
    private String examineReason;

    // 使用处方的门店
    private String storeCode;
    // 使用处方的APP
    private String appCode;

    // 病历图片
    private List<String> medicalImagesBase64;
    // 医生名字
    private String medicalDoctorName;

    public Integer getOperationType() {
        return operationType;
    }

    public String getDrugNames() {
        return drugNames;
    }

    public String getIcdNames() {
        return icdNames;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUpdatePersonName() {
        return updatePersonName;
    }

    /**
     * Override of the inherited getter: it returns this class's hospitalId, which only the
     * matching override below sets, so the two must change together.
     */
    @Override
    public Integer getHospitalId() {
        return hospitalId;
    }

    /**
     * Same pattern as hospitalId, for the department id.
     */
    @Override
    public Integer getDepartmentId() {
        return departmentId;
    }

    /**
     * Same pattern again, for the doctor id.
     */
    @Override
    public Integer getDoctorId() {
        return doctorId;
    }

    public List<DrugPrescriptionDetailBO> getDetailBOList() {
        return detailBOList;
    }

    public List<IcdItemBO> getIcdItemBOS() {
        return icdItemBOS;
    }

    public String getInput() {
        return input;
    }

    /**
     * Times here are kept as Strings, so no date format or ordering between entry, review and
     * allocation is enforced.
     */
    public String getInputTime() {
        return inputTime;
    }

    public String getExamine() {
        return examine;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public String getAllocate() {
        return allocate;
    }

    public String getAllocateTime() {
        return allocateTime;
    }

    public String getAllocateReason() {
        return allocateReason;
    }

    public String getExamineReason() {
        return examineReason;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getAppCode() {
        return appCode;
    }

    /**
     * Returns the list itself, not a copy, so callers that modify it change this object.
     */
    public List<String> getMedicalImagesBase64() {
        return medicalImagesBase64;
    }

    public String getMedicalDoctorName() {
        return medicalDoctorName;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setDrugNames(String drugNames) {
        this.drugNames = drugNames;
    }

    public void setIcdNames(String icdNames) {
        this.icdNames = icdNames;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUpdatePersonName(String updatePersonName) {
        this.updatePersonName = updatePersonName;
    }

    /**
     * Writes only this class's field; paired with the getter override above.
     */
    @Override
    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    @Override
    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    @Override
    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public void setDetailBOList(List<DrugPrescriptionDetailBO> detailBOList) {
        this.detailBOList = detailBOList;
    }

    public void setIcdItemBOS(List<IcdItemBO> icdItemBOS) {
        this.icdItemBOS = icdItemBOS;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setExamine(String examine) {
        this.examine = examine;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public void setAllocate(String allocate) {
        this.allocate = allocate;
    }

    public void setAllocateTime(String allocateTime) {
        this.allocateTime = allocateTime;
    }

    public void setAllocateReason(String allocateReason) {
        this.allocateReason = allocateReason;
    }

    public void setExamineReason(String examineReason) {
        this.examineReason = examineReason;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setMedicalImagesBase64(List<String> medicalImagesBase64) {
        this.medicalImagesBase64 = medicalImagesBase64;
    }

    public void setMedicalDoctorName(String medicalDoctorName) {
        this.medicalDoctorName = medicalDoctorName;
    }
}
