/*
 * Carries one prescription row for the management-side list, serving both as an API response model
 * and as an easypoi Excel export row. Fields hold text that is already formatted, such as times,
 * the status name and combined patient or input details, so the class does no conversion of its
 * own. Whoever builds the row fills each field through the setters. Only the 22 fields marked with
 * Excel become spreadsheet columns. Their orderNum values run from 0 to 21 with no gaps or
 * repeats, which fixes the column order whatever order the fields are declared in. The other
 * fields are returned by the API but left out of the export.
 */
package com.tormeria.patient.pojo.vo.main;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * ApiModel only names the schema in the generated Swagger docs; it has no effect on JSON output or
 * on the Excel export.
 */
@ApiModel(value = "获取管理端处方列表")
public class GetMainListByManageResponseDto {

    /**
     * Row identifier sent back to the client; it has no Excel annotation, so it never appears in
     * the exported sheet.
     */
    @ApiModelProperty("详情id")
    private String drugPrescriptionId;

    /**
     * In the Excel annotation, name sets the column header and orderNum sets its position. Order 4
     * puts the sales order fifth, after patient info (0), prescription number (1), status name (2)
     * and drug names (3).
     */
    @ApiModelProperty("销售单号")
    @Excel(name = "销售单号", orderNum = "4")
    private String salesOrder;

    /**
     * 患者ID
     */
    @NotBlank(message = "患者ID")
    @ApiModelProperty("患者ID")
    private String patientId;

    /**
     * 患者名称
     */
    @ApiModelProperty("患者名称")
    private String patientName;

    /**
     * 患者电话
     */
    @ApiModelProperty("患者电话")
    private String patientPhone;

    /*
     * 患者就诊卡号
     * */
    @ApiModelProperty("患者就诊卡号")
    private String patientNo;


    /**
     * 患者性别 1男 2女
     */
    @ApiModelProperty("患者性别 1男 2女")
    private String patientSexString;

    /**
     * 患者年龄
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    /**
     * 处方号
     */
    @ApiModelProperty("处方号")
    @Excel(name = "处方编号", orderNum = "1")
    private String threeMainNo;

    /**
     * 开放医院名称
     */
    @ApiModelProperty("开放医院名称")
    @Excel(name = "就诊医院", orderNum = "5")
    private String presHospitalName;

    /**
     * 开单科室姓名
     */
    @ApiModelProperty("开单科室姓名")
    @Excel(name = "就诊科室", orderNum = "6")
    private String presDeptName;

    /**
     * 开单医生姓名
     */
    @ApiModelProperty("开单医生姓名")
    @Excel(name = "就诊医生", orderNum = "7")
    private String presDoctorName;

    /**
     * Exported at orderNum 8 between doctor (7) and store (9), but it has no ApiModelProperty, so
     * the generated API docs list it without a description.
     */
    @Excel(name = "诊断名称", orderNum = "8")
    private String diagnosis;

    /**
     * 录入人员
     */
    @ApiModelProperty("录入人员")
    private String createAccountPerson;

    /**
     * 创建门店
     */
    @ApiModelProperty("创建门店")
    @Excel(name = "创建门店", orderNum = "9")
    private String storeName;

    /**
     * 处方开具时间 yyyy-MM-dd
     */
    @ApiModelProperty("处方开具时间 yyyy-MM-dd")
    @Excel(name = "开方日期", orderNum = "10")
    private String prescriptionInputTimeString;

    /**
     * 药品列表拼接
     */
    @ApiModelProperty("药品列表拼接")
    @Excel(name = "药品信息", orderNum = "3")
    private String drugNames;


    /**
     * 处方状态  待审核 10  带调配 20  审核失败 30  调配失败 50  已完成 60
     */
    @ApiModelProperty("处方状态  待审核 10  带调配 20  审核失败 30  调配失败 50  已完成 60")
    private Integer mainStatus;


    /**
     * 录入人
     */
    @ApiModelProperty("录入人")
    private String inputPerson;

    /**
     * 录入时间
     */
    @ApiModelProperty("录入时间")
    private String inputTime;

    /**
     * 审核人
     */
    @ApiModelProperty("审核人")
    private String examinePerson;

    /**
     * 复检人
     */
    private String reCheckPerson;

    /**
     * 复检时间
     */
    private String reCheckTime;
    /**
     * 复检失败原因
     */
    private String reCheckReason;

    /**
     * 复合失败人
     */
    @ApiModelProperty("复合失败人")
    private String reFailCheckPerson;

    /**
     * 复核失败时间
     */
    @ApiModelProperty("复核失败时间")
    private String reFailCheckTime;


    /**
     * 审核时间
     */
    @ApiModelProperty("录入时间")
    private String examineTime;

    /**
     * 调配
     */
    @ApiModelProperty("调配")
    private String allocate;

    /**
     * 调配时间
     */
    @ApiModelProperty("调配时间")
    private String allocateTime;

    /**
     * 病种名称
     */
    @ApiModelProperty("病种名称")
    private String icdNames;

    /**
     * 创建时间
     */
    private String createTime;


    /**
     * Patient summary for the first export column (orderNum 0). It is its own field and is not
     * computed from patientName, patientPhone or the other patient fields, so changing those
     * leaves this text as it was.
     */
    @ApiModelProperty("患者信息")
    @Excel(name = "患者信息", orderNum = "0")
    private String patientInfo;

    /**
     * Status as text for the export. The numeric mainStatus code is kept for the API and has no
     * Excel annotation, so the two are set separately; for example, code 60 needs its matching
     * name set here too.
     */
    @Excel(name = "处方状态", orderNum = "2")
    private String mainStatusName;

    /**
     * Single export cell (orderNum 11) for input details. inputPerson and inputTime have no Excel
     * annotation, so they reach the sheet only through whatever text is placed here.
     */
    @Excel(name = "录入信息", orderNum = "11")
    private String mainInputInfo;

    /**
     * One export column (orderNum 12) for review, dispensing and recheck. The separate person and
     * time fields for those steps (examinePerson, allocate, reCheckPerson and the rest) have no
     * Excel annotation, so this cell is the only place that information appears in the sheet.
     */
    @Excel(name = "审核/调配/复核", orderNum = "12")
    private String advocateMdtInfo;

    /**
     * Insurance flag already rendered as text for the export. There is no boolean or code field
     * beside it, and it has no ApiModelProperty description.
     */
    @Excel(name = "是否医保", orderNum = "13")
    private String hasMedicalInsuranceStr;


    /**
     * Returned by the API and exported at orderNum 14, stored exactly as the setter received it.
     */
    @ApiModelProperty("患者身份证号")
    @Excel(name = "患者身份证号", orderNum = "14")
    private String patientIdCard;

    /**
     * This field and the drug columns after it (orderNum 15 to 21) are each a single String per
     * row. Nothing in this class splits or joins values, so any combining of several drugs into
     * one cell has to be done before the setter is called.
     */
    @ApiModelProperty("药品Id")
    @Excel(name = "药品Id", orderNum = "15")
    private String drugIds;

    @Excel(name = "药品规格", orderNum = "16")
    @ApiModelProperty("药品规格")
    private String drugSpec;

    @Excel(name = "生产厂家", orderNum = "17")
    @ApiModelProperty("生产厂家")
    private String manufacturer;

    /**
     * Price is held as a String, so the cell is written from the supplied text; no rounding or
     * number formatting happens here.
     */
    @Excel(name = "药品单价", orderNum = "18")
    @ApiModelProperty("药品单价")
    private String unitPrice;

    @Excel(name = "购买药品数量", orderNum = "19")
    @ApiModelProperty("购买药品数量")
    private String amount;

    @Excel(name = "用法用量", orderNum = "20")
    @ApiModelProperty("用法用量")
    private String singleDose;

    /**
     * Highest orderNum in the class. A new exported field placed after the existing columns needs
     * a value above 21 so the current order stays as it is.
     */
    @Excel(name = "用药天数", orderNum = "21")
    @ApiModelProperty("用药天数")
    private String duration;









    /**
     * Getters return the stored value unchanged, with no defaulting, so a field that was never set
     * reads as null.
     */
    public String getDrugPrescriptionId() {
        return drugPrescriptionId;
    }

    public String getSalesOrder() {
        return salesOrder;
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

    public String getPatientSexString() {
        return patientSexString;
    }

    /**
     * Boxed Integer that is null when unset; a caller that unboxes it to int needs a null check
     * first.
     */
    public Integer getPatientAge() {
        return patientAge;
    }

    public String getThreeMainNo() {
        return threeMainNo;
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

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getCreateAccountPerson() {
        return createAccountPerson;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getPrescriptionInputTimeString() {
        return prescriptionInputTimeString;
    }

    public String getDrugNames() {
        return drugNames;
    }

    /**
     * Numeric status code, null when unset. The exported text lives separately in mainStatusName
     * and is not derived from this value.
     */
    public Integer getMainStatus() {
        return mainStatus;
    }

    public String getInputPerson() {
        return inputPerson;
    }

    public String getInputTime() {
        return inputTime;
    }

    public String getExaminePerson() {
        return examinePerson;
    }

    public String getReCheckPerson() {
        return reCheckPerson;
    }

    public String getReCheckTime() {
        return reCheckTime;
    }

    public String getReCheckReason() {
        return reCheckReason;
    }

    public String getReFailCheckPerson() {
        return reFailCheckPerson;
    }

    public String getReFailCheckTime() {
        return reFailCheckTime;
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

    public String getIcdNames() {
        return icdNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored summary text only; it is never rebuilt from the individual patient
     * fields.
     */
    public String getPatientInfo() {
        return patientInfo;
    }

    public String getMainStatusName() {
        return mainStatusName;
    }

    public String getMainInputInfo() {
        return mainInputInfo;
    }

    public String getAdvocateMdtInfo() {
        return advocateMdtInfo;
    }

    public String getHasMedicalInsuranceStr() {
        return hasMedicalInsuranceStr;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public String getDrugIds() {
        return drugIds;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getAmount() {
        return amount;
    }

    public String getSingleDose() {
        return singleDose;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Setters store the argument as given, with no trimming, format check or null guard. The
     * display strings (patientInfo, mainStatusName, mainInputInfo, advocateMdtInfo) are not
     * recomputed when their source fields change, so both have to be set explicitly.
     */
    public void setDrugPrescriptionId(String drugPrescriptionId) {
        this.drugPrescriptionId = drugPrescriptionId;
    }

    public void setSalesOrder(String salesOrder) {
        this.salesOrder = salesOrder;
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

    public void setPatientSexString(String patientSexString) {
        this.patientSexString = patientSexString;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setThreeMainNo(String threeMainNo) {
        this.threeMainNo = threeMainNo;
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

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setCreateAccountPerson(String createAccountPerson) {
        this.createAccountPerson = createAccountPerson;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setPrescriptionInputTimeString(String prescriptionInputTimeString) {
        this.prescriptionInputTimeString = prescriptionInputTimeString;
    }

    public void setDrugNames(String drugNames) {
        this.drugNames = drugNames;
    }

    /**
     * Setting the code does not update mainStatusName; set that as well or the export shows the
     * old or an empty status.
     */
    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setInputPerson(String inputPerson) {
        this.inputPerson = inputPerson;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setExaminePerson(String examinePerson) {
        this.examinePerson = examinePerson;
    }

    public void setReCheckPerson(String reCheckPerson) {
        this.reCheckPerson = reCheckPerson;
    }

    public void setReCheckTime(String reCheckTime) {
        this.reCheckTime = reCheckTime;
    }

    public void setReCheckReason(String reCheckReason) {
        this.reCheckReason = reCheckReason;
    }

    public void setReFailCheckPerson(String reFailCheckPerson) {
        this.reFailCheckPerson = reFailCheckPerson;
    }

    public void setReFailCheckTime(String reFailCheckTime) {
        this.reFailCheckTime = reFailCheckTime;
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

    public void setIcdNames(String icdNames) {
        this.icdNames = icdNames;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Sets the first export column directly; the other patient fields are not consulted.
     */
    public void setPatientInfo(String patientInfo) {
        this.patientInfo = patientInfo;
    }

    public void setMainStatusName(String mainStatusName) {
        this.mainStatusName = mainStatusName;
    }

    public void setMainInputInfo(String mainInputInfo) {
        this.mainInputInfo = mainInputInfo;
    }

    public void setAdvocateMdtInfo(String advocateMdtInfo) {
        this.advocateMdtInfo = advocateMdtInfo;
    }

    public void setHasMedicalInsuranceStr(String hasMedicalInsuranceStr) {
        this.hasMedicalInsuranceStr = hasMedicalInsuranceStr;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setDrugIds(String drugIds) {
        this.drugIds = drugIds;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSingleDose(String singleDose) {
        this.singleDose = singleDose;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
