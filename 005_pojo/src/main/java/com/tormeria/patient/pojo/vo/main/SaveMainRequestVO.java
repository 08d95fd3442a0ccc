/*
 * Carries a complete prescription save request: patient details, the prescribing hospital,
 * department and doctor names and ids, the prescription date and image URLs, diagnosis and ICD
 * codes, medical-insurance details, and a list of SaveDrugPrescriptionDetailVO drug lines. Bean
 * Validation constraints sit on the patient id, the three prescriber names, the input date and the
 * image list; every other field is optional as far as the declared annotations go. The class only
 * stores values through getters and setters and performs no checks of its own.
 */
package com.tormeria.patient.pojo.vo.main;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Setters store list arguments by reference and getters hand the same reference back, so a caller
 * that changes a list after setting it also changes this request.
 */
@ApiModel("保存处方")
public class SaveMainRequestVO {

    /**
     * This field and optionUserId, patientName, patientPhone, remark and presType carry no Swagger
     * description and no constraint, so they are optional and undescribed in the API model.
     */
    private String drugPrescriptionId;

    private String optionUserId;

    @ApiModelProperty("销售单号")
    private String salesOrder;

    @ApiModelProperty("销售人三方id")
    private String salesman;

    /**
     * Held as a String, so no numeric check applies to this amount, and any text or null is
     * accepted.
     */
    @ApiModelProperty("毛利额")
    private String maramount;

    /**
     * The only patient field with a constraint; it is rejected when null, empty or
     * whitespace-only.
     */
    @NotBlank(message = "患者ID")
    @ApiModelProperty("患者ID")
    private String patientId;

    private String patientName;

    private String patientPhone;

    @ApiModelProperty("患者就诊卡号")
    private String patientNo;

    /**
     * Any Integer is accepted; nothing restricts the value to the documented 1 or 2, and null
     * passes.
     */
    @ApiModelProperty("患者性别 1男 2女")
    private Integer patientSex;

    /**
     * No range constraint, so null, zero or negative ages pass validation.
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    @ApiModelProperty("患者身份证号")
    private String patientIdCard;

    @ApiModelProperty("开放医院名称")
    @NotBlank(message = "开方医院不能为空")
    private String presHospitalName;

    @ApiModelProperty("开单科室姓名")
    @NotBlank(message = "开单科室不能为空")
    private String presDeptName;


    @ApiModelProperty("开单医生姓名")
    @NotBlank(message = "开单医生姓名不能为空")
    private String presDoctorName;

    @ApiModelProperty("处方开具时间 yyyy-MM-dd")
    @NotBlank(message = "处方录入时间为空")
    private String prescriptionInputTimeString;

    @ApiModelProperty("过敏史")
    private String allergicHistory;

    @ApiModelProperty("处方笺图片集合")
    @NotNull(message = "处方笺图片为空")
    private List<String> prescriptionUrls;

    private String remark;

    private Integer presType;

    @ApiModelProperty("保存药品列表")
    private List<SaveDrugPrescriptionDetailVO> addPrescriptionDetailVOs;

    /**
     * Unconstrained; the list may be null, empty or hold duplicate codes.
     */
    @ApiModelProperty("ICD病种")
    private List<String> icds;

    @ApiModelProperty("诊断信息")
    private String diagnosis;

    /**
     * These three ids are Integers, unlike the String ids used elsewhere in this request, and none
     * of them is required.
     */
    @ApiModelProperty(name = "医院_id")
    private Integer hospitalId;

    @ApiModelProperty(name = "科室_id")
    private Integer departmentId;

    @ApiModelProperty(name = "医生_id")
    private Integer doctorId;
    /**
     * Any Integer or null is accepted, and no constraint makes medicalDoctor, medicalTime or
     * medicalImages required when this flag is set.
     */
    @ApiModelProperty(value = "是否医保")
    private Integer hasMedicalInsurance;

    @ApiModelProperty(value = "申请医生")
    private String medicalDoctor;

    /**
     * A plain String with no format or presence constraint.
     */
    @ApiModelProperty(value = "申请日期")
    private String medicalTime;

    /**
     * 医保图片
     */
    @ApiModelProperty(value = "医保图片")
    private List<String> medicalImages;

    /**
     * Plain accessors with no side effects; the order of setter calls does not matter.
     */
    public String getDrugPrescriptionId() {
        return drugPrescriptionId;
    }

    public String getOptionUserId() {
        return optionUserId;
    }

    public String getSalesOrder() {
        return salesOrder;
    }

    public String getSalesman() {
        return salesman;
    }

    public String getMaramount() {
        return maramount;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public String getPresHospitalName() {
        return presHospitalName;
    }

    public String getPresDeptName() {
        return presDeptName;
    }

    public String getPresDoctorName() {
        return presDoctorName;
    }

    public String getPrescriptionInputTimeString() {
        return prescriptionInputTimeString;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public List<String> getPrescriptionUrls() {
        return prescriptionUrls;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getPresType() {
        return presType;
    }

    public List<SaveDrugPrescriptionDetailVO> getAddPrescriptionDetailVOs() {
        return addPrescriptionDetailVOs;
    }

    public List<String> getIcds() {
        return icds;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public Integer getHasMedicalInsurance() {
        return hasMedicalInsurance;
    }

    public String getMedicalDoctor() {
        return medicalDoctor;
    }

    public String getMedicalTime() {
        return medicalTime;
    }

    public List<String> getMedicalImages() {
        return medicalImages;
    }

    public void setDrugPrescriptionId(String drugPrescriptionId) {
        this.drugPrescriptionId = drugPrescriptionId;
    }

    public void setOptionUserId(String optionUserId) {
        this.optionUserId = optionUserId;
    }

    public void setSalesOrder(String salesOrder) {
        this.salesOrder = salesOrder;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setMaramount(String maramount) {
        this.maramount = maramount;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPresHospitalName(String presHospitalName) {
        this.presHospitalName = presHospitalName;
    }

    public void setPresDeptName(String presDeptName) {
        this.presDeptName = presDeptName;
    }

    public void setPresDoctorName(String presDoctorName) {
        this.presDoctorName = presDoctorName;
    }

    public void setPrescriptionInputTimeString(String prescriptionInputTimeString) {
        this.prescriptionInputTimeString = prescriptionInputTimeString;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public void setPrescriptionUrls(List<String> prescriptionUrls) {
        this.prescriptionUrls = prescriptionUrls;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPresType(Integer presType) {
        this.presType = presType;
    }

    public void setAddPrescriptionDetailVOs(List<SaveDrugPrescriptionDetailVO> addPrescriptionDetailVOs) {
        this.addPrescriptionDetailVOs = addPrescriptionDetailVOs;
    }

    public void setIcds(List<String> icds) {
        this.icds = icds;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public void setHasMedicalInsurance(Integer hasMedicalInsurance) {
        this.hasMedicalInsurance = hasMedicalInsurance;
    }

    public void setMedicalDoctor(String medicalDoctor) {
        this.medicalDoctor = medicalDoctor;
    }

    public void setMedicalTime(String medicalTime) {
        this.medicalTime = medicalTime;
    }

    public void setMedicalImages(List<String> medicalImages) {
        this.medicalImages = medicalImages;
    }
}
