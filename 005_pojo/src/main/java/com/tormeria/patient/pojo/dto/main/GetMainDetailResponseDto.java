/*
 * Builds the prescription detail view returned by the API from a DrugPrescriptionBO, through the
 * static toDtoFromBo. That method first bulk-copies the properties the two classes share by name.
 * It then overwrites or fills the fields whose source differs. The workflow person, time and
 * reason strings keep only their first "@@@"-separated segment, the sex code becomes a label, the
 * prescription data is parsed as a JSON array, and the input time is formatted as a date. Drug
 * lines and ICD items go through the list converters of the other DTOs, with the diagnosis text as
 * the fallback when no ICD items result.
 */
package com.tormeria.patient.pojo.dto.main;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.tormeria.patient.pojo.dto.DrugPrescriptionIcdRegDto;
import com.tormeria.patient.pojo.model.IcdItem;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.constraints.NotBlank;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * 描述:
 * 获取处方详情Dto
 */
@ApiModel("获取处方详情")
public class GetMainDetailResponseDto {

    @ApiModelProperty("详情id")
    private String drugPrescriptionId;

    @ApiModelProperty("最后修改人名称")
    private String updatePersonName;

    @ApiModelProperty("销售单号")
    private String salesOrder;

    /**
     * The constraint only takes effect where bean validation is run on this DTO; building it
     * through toDtoFromBo never checks it.
     */
    @NotBlank(message = "患者ID")
    @ApiModelProperty("患者ID")
    private String patientId;

    @ApiModelProperty("患者名称")
    private String patientName;

    @ApiModelProperty("患者电话")
    private String patientPhone;

    @ApiModelProperty("处方号")
    private String threeMainNo;

    @ApiModelProperty("患者就诊卡号")
    private String patientNo;

    /**
     * Copied unchanged from the BO; patientSexString below is the label derived from this code.
     */
    @ApiModelProperty("患者性别 1男 2女")
    private Integer patientSex;

    /**
     * Set only by toDtoFromBo: code 1 gives "男", and every other value, null included, gives "女".
     */
    @ApiModelProperty("患者性别")
    private String patientSexString;

    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    @ApiModelProperty("患者身份证号")
    private String patientIdCard;
    
    @ApiModelProperty("开放医院名称")
    private String presHospitalName;

    @ApiModelProperty("开单科室姓名")
    private String presDeptName;

    @ApiModelProperty("开单医生姓名")
    private String presDoctorName;

    /**
     * Not copied by name; toDtoFromBo formats the BO's prescriptionInputTime with the pattern
     * yyyy-MM-dd.
     */
    @ApiModelProperty("处方开具时间 yyyy-MM-dd")
    private String prescriptionInputTimeString;

    @ApiModelProperty("过敏史")
    private String allergicHistory;

    @ApiModelProperty("所属门店")
    private String storeName;

    @ApiModelProperty("录入人员")
    private String createAccountPerson;

    /**
     * Parsed from the BO's prescriptionData JSON text as a list of strings, replacing anything
     * copied earlier.
     */
    @ApiModelProperty("处方笺图片集合")
    private List<String> prescriptionUrls;

    @ApiModelProperty("医嘱备注")
    private String remark;

    private Integer presType;

    /**
     * Filled by GetDrugPrescriptionDetailDto.toDtoListFromList from the BO's detail list.
     */
    @ApiModelProperty("保存药品列表")
    private List<GetDrugPrescriptionDetailDto> getDrugPrescriptionDetailDtos;

    @ApiModelProperty("处方状态  待审核 10  带调配 20  审核失败 30  调配失败 50  已完成 60")
    private Integer mainStatus;

    /**
     * The BO names differ (input, inputTime), so toDtoFromBo sets this field and inputTime
     * explicitly.
     */
    @ApiModelProperty("录入人")
    private String inputPerson;

    @ApiModelProperty("录入时间")
    private String inputTime;

    /**
     * Taken from the first "@@@" segment of the BO's examine value; it stays null when that value
     * is blank.
     */
    @ApiModelProperty("审核人")
    private String examinePerson;

    @ApiModelProperty("审核时间")
    private String examineTime;

    @ApiModelProperty("审核原因")
    private String examineReason;

    /**
     * No explicit step in toDtoFromBo fills the recheck fields, so they hold values only if
     * copyProperties finds BO properties with matching names and types.
     */
    @ApiModelProperty("复核人")
    private String reCheckPerson;

    @ApiModelProperty("复核时间")
    private String reCheckTime;

    @ApiModelProperty("复核原因")
    private String reCheckReason;

    @ApiModelProperty("调配")
    private String allocate;

    @ApiModelProperty("调配时间")
    private String allocateTime;

    @ApiModelProperty("调配原因")
    private String allocateReason;

    private Integer hospitalId;

    private Integer departmentId;

    private Integer doctorId;

    /**
     * Holds one name per BO ICD item, in list order; it stays unset when the BO list is null.
     */
    @ApiModelProperty("ICD病种名称")
    private List<String> icdNames;

    /**
     * Converted from the BO's ICD items, or rebuilt from the diagnosis text when that conversion
     * yields null or an empty list.
     */
    @ApiModelProperty("icd病种对象列表")
    private List<DrugPrescriptionIcdRegDto> icdItemBOS;

    @ApiModelProperty("诊断名称")
    private String diagnosis;

    @ApiModelProperty("是否医保")
    private Integer hasMedicalInsurance;

    @ApiModelProperty("申请医生")
    private String medicalDoctor;

    /**
     * Jackson writes and reads this date with the pattern yyyy-MM-dd, so the time of day is not
     * carried in the JSON.
     */
    @ApiModelProperty("申请日期")
    @JsonFormat(pattern="yyyy-MM-dd")
    private Date medicalTime;

    /**
     * toDtoFromBo fills this list from the BO's medicalImagesBase64 list, not from a BO property
     * of the same name.
     */
    @ApiModelProperty("医保图片")
    private List<String> medicalImages;

    /**
     * toDtoFromBo has no explicit step for this list; it holds data only through copyProperties or
     * the setter.
     */
    private List<String> medicalImagesBase64;

    private String medicalDoctorName;

    /**
     * Returns null for a null BO. Otherwise it returns a new DTO whose explicit assignments all
     * run after the bulk copy, so they take priority.
     */
    public static GetMainDetailResponseDto toDtoFromBo(DrugPrescriptionBO bo) {
        if (null == bo) {
            return null;
        }
        GetMainDetailResponseDto detailsDto = new GetMainDetailResponseDto();
        // Spring copies each readable BO property to a writable DTO property of the same name and
        // compatible type. It must run first, or it would overwrite the derived values set below.
        BeanUtils.copyProperties(bo, detailsDto);
        detailsDto.setInputPerson(bo.getInput());
        detailsDto.setInputTime(bo.getInputTime());

        // 调配人
        if (StringUtils.isNotBlank(bo.getAllocate())) {
            // String.split removes trailing empty strings, so "@@@" alone yields an empty array
            // and getArrayFirst returns null. "@@@Wang" yields "" as the first segment. A blank
            // source skips this step and keeps whatever the bulk copy wrote.
            detailsDto.setAllocate(getArrayFirst(bo.getAllocate().split("@@@")));
        }
        // 调配时间
        if (StringUtils.isNotBlank(bo.getAllocateTime())) {
            // Same first-segment rule as the allocator: "10:00@@@11:00" becomes "10:00".
            detailsDto.setAllocateTime(getArrayFirst(bo.getAllocateTime().split("@@@")));
        }

        // 审核人
        if (StringUtils.isNotBlank(bo.getExamine())) {
            // The BO field is examine, so without this branch examinePerson would stay null.
            detailsDto.setExaminePerson(getArrayFirst(bo.getExamine().split("@@@")));
        }
        // 审核时间
        if (StringUtils.isNotBlank(bo.getExamineTime())) {
            // Only the first "@@@" segment is kept; a blank BO value leaves the copied value in
            // place.
            detailsDto.setExamineTime(getArrayFirst(bo.getExamineTime().split("@@@")));
        }
        // 审核理由
        if (StringUtils.isNotBlank(bo.getExamineReason())) {
            // Same first-segment rule; later segments of the reason are dropped.
            detailsDto.setExamineReason(getArrayFirst(bo.getExamineReason().split("@@@")));
        }

        // 调配原因
        if (StringUtils.isNotBlank(bo.getAllocateReason())) {
            // Same first-segment rule as the other workflow fields.
            detailsDto.setAllocateReason(getArrayFirst(bo.getAllocateReason().split("@@@")));
        }

        detailsDto.setThreeMainNo(bo.getThreeMainNo());
        // Integer.valueOf(1).equals(...) avoids unboxing, so a null sex code yields "女" instead of
        // throwing.
        detailsDto.setPatientSexString(Integer.valueOf(1).equals(bo.getPatientSex()) ? "男" : "女");
        detailsDto.setDrugPrescriptionId(bo.getDrugPrescriptionId());
        detailsDto.setUpdatePersonName(bo.getUpdatePersonName());
        // Overwrites any list from the bulk copy with the parsed JSON array of image address
        // strings.
        detailsDto.setPrescriptionUrls(JSON.parseArray(bo.getPrescriptionData(), String.class));

        // The formatting helper takes the BO date and the day-level pattern, so only year, month
        // and day appear in the string.
        detailsDto.setPrescriptionInputTimeString(DateUtils.formatDateByDateFormate(bo.getPrescriptionInputTime(), "yyyy-MM-dd"));
        // Replaces any copied detail list with DTOs converted from the BO's detail BOs.
        detailsDto.setGetDrugPrescriptionDetailDtos(GetDrugPrescriptionDetailDto.toDtoListFromList(bo.getDetailBOList()));

        // Throws NullPointerException if the BO's ICD list holds a null item; a null list leaves
        // icdNames unset. The ICD list is also converted on the next line, so it is read twice.
        // Collecting from the parallel stream still keeps the source list order in the names.
        if (bo.getIcdItemBOS() != null) {
            detailsDto.setIcdNames(bo.getIcdItemBOS().parallelStream().map(IcdItem::getIcdName).collect(Collectors.toList()));
        }
        // Runs even when the BO's ICD list is null, leaving that case to the converter.
        detailsDto.setIcdItemBOS(DrugPrescriptionIcdRegDto.toDtoListFromList(bo.getIcdItemBOS()));
        // CollectionUtils.isEmpty is true for both null and an empty list, so either result
        // triggers the diagnosis fallback.
        if (CollectionUtils.isEmpty(detailsDto.getIcdItemBOS())){
            // The fallback builds ICD DTOs from the BO's diagnosis text, so prescriptions without
            // ICD items still list diagnoses.
            detailsDto.setIcdItemBOS(DrugPrescriptionIcdRegDto.toDtoListFromDiagnosis(bo.getDiagnosis()));
        }

        // 医保图片
        detailsDto.setMedicalImages(bo.getMedicalImagesBase64());

        // The DTO is never cached or shared; each call builds a new one.
        return detailsDto;
    }

    /**
     * Returns the first element, or null for a null or zero-length array. Used with String.split,
     * which can return a zero-length array.
     */
    public static String getArrayFirst(String[] arr) {
        if (arr == null || arr.length < 1) {
            return null;
        }
        // For a non-empty array this is the text before the first delimiter; the remaining
        // elements are ignored.
        return arr[0];
    }

    public String getDrugPrescriptionId() {
        return drugPrescriptionId;
    }

    public String getUpdatePersonName() {
        return updatePersonName;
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

    public String getThreeMainNo() {
        return threeMainNo;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public String getPatientSexString() {
        return patientSexString;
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

    public String getStoreName() {
        return storeName;
    }

    public String getCreateAccountPerson() {
        return createAccountPerson;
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

    /**
     * Because of the doubled "get", bean-based tools such as Jackson and copyProperties see this
     * property as getDrugPrescriptionDetailDtos.
     */
    public List<GetDrugPrescriptionDetailDto> getGetDrugPrescriptionDetailDtos() {
        return getDrugPrescriptionDetailDtos;
    }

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

    public String getExamineTime() {
        return examineTime;
    }

    public String getExamineReason() {
        return examineReason;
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

    public String getAllocate() {
        return allocate;
    }

    public String getAllocateTime() {
        return allocateTime;
    }

    public String getAllocateReason() {
        return allocateReason;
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

    public List<String> getIcdNames() {
        return icdNames;
    }

    /**
     * Returns the converted or diagnosis-derived ICD list; toDtoFromBo reads it back through this
     * getter to decide on the fallback.
     */
    public List<DrugPrescriptionIcdRegDto> getIcdItemBOS() {
        return icdItemBOS;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public Integer getHasMedicalInsurance() {
        return hasMedicalInsurance;
    }

    public String getMedicalDoctor() {
        return medicalDoctor;
    }

    public Date getMedicalTime() {
        return medicalTime;
    }

    /**
     * Returns the list toDtoFromBo took from the BO's medicalImagesBase64, not from a BO
     * medicalImages property.
     */
    public List<String> getMedicalImages() {
        return medicalImages;
    }

    public List<String> getMedicalImagesBase64() {
        return medicalImagesBase64;
    }

    public String getMedicalDoctorName() {
        return medicalDoctorName;
    }

    public void setDrugPrescriptionId(String drugPrescriptionId) {
        this.drugPrescriptionId = drugPrescriptionId;
    }

    public void setUpdatePersonName(String updatePersonName) {
        this.updatePersonName = updatePersonName;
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

    public void setThreeMainNo(String threeMainNo) {
        this.threeMainNo = threeMainNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientSexString(String patientSexString) {
        this.patientSexString = patientSexString;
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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setCreateAccountPerson(String createAccountPerson) {
        this.createAccountPerson = createAccountPerson;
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

    public void setGetDrugPrescriptionDetailDtos(List<GetDrugPrescriptionDetailDto> getDrugPrescriptionDetailDtos) {
        this.getDrugPrescriptionDetailDtos = getDrugPrescriptionDetailDtos;
    }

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

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public void setExamineReason(String examineReason) {
        this.examineReason = examineReason;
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

    public void setAllocate(String allocate) {
        this.allocate = allocate;
    }

    public void setAllocateTime(String allocateTime) {
        this.allocateTime = allocateTime;
    }

    public void setAllocateReason(String allocateReason) {
        this.allocateReason = allocateReason;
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

    public void setIcdNames(List<String> icdNames) {
        this.icdNames = icdNames;
    }

    /**
     * toDtoFromBo may call this twice: once with the converted list and again with the
     * diagnosis-derived list when the first is empty.
     */
    public void setIcdItemBOS(List<DrugPrescriptionIcdRegDto> icdItemBOS) {
        this.icdItemBOS = icdItemBOS;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setHasMedicalInsurance(Integer hasMedicalInsurance) {
        this.hasMedicalInsurance = hasMedicalInsurance;
    }

    public void setMedicalDoctor(String medicalDoctor) {
        this.medicalDoctor = medicalDoctor;
    }

    public void setMedicalTime(Date medicalTime) {
        this.medicalTime = medicalTime;
    }

    /**
     * toDtoFromBo stores the BO's list directly, so the DTO and the BO refer to the same list
     * object.
     */
    public void setMedicalImages(List<String> medicalImages) {
        this.medicalImages = medicalImages;
    }

    public void setMedicalImagesBase64(List<String> medicalImagesBase64) {
        this.medicalImagesBase64 = medicalImagesBase64;
    }

    public void setMedicalDoctorName(String medicalDoctorName) {
        this.medicalDoctorName = medicalDoctorName;
    }
}
