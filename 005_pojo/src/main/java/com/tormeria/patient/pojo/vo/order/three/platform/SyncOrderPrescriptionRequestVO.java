/*
 * Carries one prescription record as a flat, mutable bean: patient details, the prescribing
 * hospital, department and doctor, the prescription body, its price and links, plus creation and
 * update times and persons. Each field has one getter and one setter that read or assign it
 * directly, with no validation, defaults or cross-field checks, so any field may be null. Nothing
 * ties the name fields to the matching id fields. The Swagger annotations only add descriptions
 * for generated API documentation and change no runtime behaviour.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class SyncOrderPrescriptionRequestVO {
    /**
     * createTime and updateTime are java.util.Date objects held by reference; the setters store
     * the caller's instance without copying, so changing that Date afterwards also changes what
     * this bean reports.
     */
    private Date createTime;
    private String threeMainNo;
    private String createPerson;
    private String updatePerson;
    private String orderId;
    private Date updateTime;
    // 对接渠道id
    private String presChannelId;
    // 对接渠道名称
    private String presChannelName;

    // 门店id
    private String storeId;
    /**
     * createAccountPerson is kept beside createPerson and updatePerson; the bean sets each
     * independently and never derives one from another.
     */
    private String createAccountPerson;
    // 处方单号
    private String salesOrder;
    // 患者id
    private String patientId;
    // 患者来院id
    private String patientHisId;
    // 患者姓名
    private String patientName;
    // 患者电话
    private String patientPhone;
    // 患者编号
    private String patientNo;
    // 患者性别
    private Integer patientSex;
    // 患者年龄
    private Integer patientAge;
    // 患者身份证
    private String patientIdCard;

    /**
     * The prescribing hospital, department and doctor are carried here by name and again by
     * Integer id in hospitalId, departmentId and doctorId; the two sets are assigned separately
     * and may disagree or be partly null.
     */
    private String presHospitalName;
    private String presDeptName;
    private String presDoctorName;
    /**
     * The open and input times are independent Date references; no ordering between them is
     * enforced, and, like the other dates, they are stored without a copy.
     */
    private Date prescriptionOpenTime;
    private Date prescriptionInputTime;
    private String diagnosis;
    // 过敏史
    private String allergicHistory;

    // 处方单数据
    private String prescriptionData;
    /**
     * status is a boxed Integer with no range check; null is allowed, and unboxing it, for example
     * in a switch or an == comparison with an int, throws NullPointerException when it is unset.
     */
    private Integer status;
    private String remark;

    // 处方单类型
    private Integer presType;
    // 药品种类数量
    private Integer drugSpeciesNum;
    /**
     * The amount is held as a String, so any sum or comparison needs parsing first, and a
     * malformed or empty value fails only at that point, not when it is set.
     */
    @ApiModelProperty(value = "药品合计金额")
    private String presPrice;
    /**
     * htmlUrl and ossUrl are plain strings; neither their format nor their reachability is checked
     * here.
     */
    @ApiModelProperty(value = "处方笺地址htmlUrl")
    private String htmlUrl;
    @ApiModelProperty(value = "处方笺地址ossUrl")
    private String ossUrl;
    // 处方来源
    private Integer prescriptionSource;




    // 医院id
    private Integer hospitalId;
    // 科室id
    private Integer departmentId;
    // 医生id
    private Integer doctorId;
    public Date getCreateTime() {
        return createTime;
    }

    public String getThreeMainNo() {
        return threeMainNo;
    }
    public String getCreatePerson() {
        return createPerson;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public String getOrderId() {
        return orderId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getPresChannelId() {
        return presChannelId;
    }

    public String getPresChannelName(){
        return presChannelName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCreateAccountPerson() {
        return createAccountPerson;
    }

    public String getSalesOrder() {
        return salesOrder;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientHisId() {
        return patientHisId;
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

    /**
     * Sex and age come back as boxed Integers that may be null, so callers unboxing them must
     * handle the unset case first.
     */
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

    public Date getPrescriptionOpenTime() {
        return prescriptionOpenTime;
    }

    public Date getPrescriptionInputTime() {
        return prescriptionInputTime;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public String getPrescriptionData() {
        return prescriptionData;
    }

    public Integer getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getPresType() {
        return presType;
    }

    /**
     * drugSpeciesNum is set independently of prescriptionData, so nothing here keeps the count in
     * step with the prescription contents.
     */
    public Integer getDrugSpeciesNum() {
        return drugSpeciesNum;
    }
    public String getPresPrice() {
        return presPrice;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public Integer getPrescriptionSource() {
        return prescriptionSource;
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


    /**
     * Setters assign their argument directly and return void, so calls cannot be chained and
     * passing null simply clears the field.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setThreeMainNo(String threeMainNo) {
        this.threeMainNo = threeMainNo;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPresChannelId(String presChannelId) {
        this.presChannelId = presChannelId;
    }

    public void setPresChannelName(String presChannelName) {
        this.presChannelName = presChannelName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setCreateAccountPerson(String createAccountPerson) {
        this.createAccountPerson = createAccountPerson;
    }

    public void setSalesOrder(String salesOrder) {
        this.salesOrder = salesOrder;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientHisId(String patientHisId) {
        this.patientHisId = patientHisId;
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

    public void setPrescriptionOpenTime(Date prescriptionOpenTime) {
        this.prescriptionOpenTime = prescriptionOpenTime;
    }

    public void setPrescriptionInputTime(Date prescriptionInputTime) {
        this.prescriptionInputTime = prescriptionInputTime;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public void setPrescriptionData(String prescriptionData) {
        this.prescriptionData = prescriptionData;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPresType(Integer presType) {
        this.presType = presType;
    }

    public void setDrugSpeciesNum(Integer drugSpeciesNum) {
        this.drugSpeciesNum = drugSpeciesNum;
    }

    /**
     * The price text is stored exactly as given, so "12.50" and "12.5" stay different strings and
     * equal amounts may not compare equal as text.
     */
    public void setPresPrice(String presPrice) {
        this.presPrice = presPrice;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setPrescriptionSource(Integer prescriptionSource) {
        this.prescriptionSource = prescriptionSource;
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
}
