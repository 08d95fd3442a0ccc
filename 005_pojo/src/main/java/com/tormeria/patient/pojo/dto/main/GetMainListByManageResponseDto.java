/*
 * Converts prescription business objects into rows for a management-side prescription list, one
 * row per DrugPrescriptionBO, and wraps pages of those rows for paged responses.
 * toDtoPageFromBoPage hands the page's list to toDtoListFromList, which calls toDtoFromBo for each
 * element in order, so all per-row logic lives in toDtoFromBo. That method first bulk-copies
 * matching bean properties. It then overwrites or fills the fields whose source name, type or
 * format differs: formatted dates, a sex label, a comma-joined drug list and values taken from
 * "@@@"-delimited strings. No state is shared between calls, and each non-null result is a newly
 * built object.
 */
package com.tormeria.patient.pojo.dto.main;

import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotBlank;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * @description 获取处方列表返回实体
 */
@ApiModel("获取管理端处方列表")
public class GetMainListByManageResponseDto {

    @ApiModelProperty("详情id")
    private String drugPrescriptionId;

    @ApiModelProperty("销售单号")
    private String salesOrder;
    @ApiModelProperty("患者ID")
    @NotBlank(message = "患者ID")
    private String patientId;
    @ApiModelProperty("患者名称")
    private String patientName;
    @ApiModelProperty("患者电话")
    private String patientPhone;
    @ApiModelProperty("患者就诊卡号")
    private String patientNo;

    /**
     * Holds a text label rather than a code; toDtoFromBo derives it from the bo's patientSex
     * instead of copying it.
     */
    @ApiModelProperty("患者性别 1男 2女")
    private String patientSexString;
    @ApiModelProperty("患者年龄")
    private Integer patientAge;
    @ApiModelProperty("处方号")
    private String threeMainNo;
    @ApiModelProperty("患者身份证号")
    private String patientIdCard;
    @ApiModelProperty("开放医院名称")
    private String presHospitalName;
    @ApiModelProperty("开单科室姓名")
    private String presDeptName;
    @ApiModelProperty("开单医生姓名")
    private String presDoctorName;
    /**
     * Filled by toDtoFromBo from the bo's prescriptionInputTime; the yyyy-MM-dd pattern drops the
     * time of day.
     */
    @ApiModelProperty("处方开具时间 yyyy-MM-dd")
    private String prescriptionInputTimeString;
    @ApiModelProperty("录入人员")
    private String createAccountPerson;
    @ApiModelProperty("创建门店")
    private String storeName;
    /**
     * Text form of the bo's createTime down to the second, written by toDtoFromBo after the bulk
     * copy.
     */
    @ApiModelProperty("创建时间")
    private String createTime;


    /**
     * Comma-joined drug names from the bo's detail list, in list order; an empty string when that
     * list is null or empty.
     */
    @ApiModelProperty("药品列表拼接")
    private String drugNames;

    @ApiModelProperty("处方状态  " +
            "待审核 10 " +
            " 带调配 20 " +
            " 审核失败 30 " +
            " 调配失败 50 " +
            " 已完成 60")
    private Integer mainStatus;

    @ApiModelProperty("录入人")
    private String inputPerson;

    /**
     * Taken from the bo's inputTime as is, without the date formatting applied to createTime.
     */
    @ApiModelProperty("录入时间")
    private String inputTime;

    /**
     * Filled from the bo's examine value after "@@@" splitting; left as the bulk copy set it when
     * that value is blank.
     */
    @ApiModelProperty("审核人")
    private String examinePerson;

    /**
     * These three fields are never set by name in toDtoFromBo, so they hold a value only if the
     * bulk copy finds matching bo properties or a caller uses the setters.
     */
    private String   reCheckPerson ;

    private String reCheckTime ;

    private String  reCheckReason ;


    /**
     * Like the re-check fields, these are filled only through the bulk copy or the setters.
     */
    @ApiModelProperty("复合失败人")
    private String reFailCheckPerson;
    @ApiModelProperty("复核失败时间")
    private String reFailCheckTime;


    /**
     * Receives the processed "@@@" split of the bo's examineTime when that value is not blank.
     */
    @ApiModelProperty("录入时间")
    private String examineTime;

    @ApiModelProperty("审核原因")
    private String examineReason;

    /**
     * allocate and allocateTime are each replaced with the result of splitting the bo's value on
     * "@@@", and only when that value is not blank.
     */
    @ApiModelProperty("调配")
    private String allocate;

    @ApiModelProperty("调配时间")
    private String allocateTime;

    @ApiModelProperty("调配原因")
    private String allocateReason;


    @ApiModelProperty("病种名称")
    private String icdNames;

    @ApiModelProperty("诊断名称")
    private String diagnosis;


    /**
     * Returns null for a null bo; otherwise builds a new DTO in two stages. The bulk copy fills
     * each property whose names match and whose types are assignable, and the explicit setters
     * that follow run afterwards, so their values win over anything it copied. Fields with neither
     * a matching bo property nor an explicit setter stay null.
     */
    public static GetMainListByManageResponseDto toDtoFromBo(DrugPrescriptionBO bo) {
        if (null == bo) {
            return null;
        }
        GetMainListByManageResponseDto detailsDto = new GetMainListByManageResponseDto();
        BeanUtils.copyProperties(bo, detailsDto);
        // Set explicitly after the copy because the target field is a String, formatted with the
        // pattern yyyy-MM-dd HH:mm:ss.
        detailsDto.setCreateTime(DateUtils.formatDateByDateFormate(bo.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));

        // Set explicitly, like mainStatus and drugPrescriptionId below, so these fields come from
        // the bo's getters regardless of what the bulk copy matched.
        detailsDto.setThreeMainNo(bo.getThreeMainNo());
        detailsDto.setMainStatus(bo.getMainStatus());

        // The constant is the receiver of equals, so a null patientSex does not throw. Only a
        // value equal to Integer 1 gives "男"; null, 2 or any other value gives "女".
        detailsDto.setPatientSexString(Integer.valueOf(1).equals(bo.getPatientSex())?"男":"女");

        detailsDto.setDrugPrescriptionId(bo.getDrugPrescriptionId());
        detailsDto.setPrescriptionInputTimeString(DateUtils.formatDateByDateFormate(bo.getPrescriptionInputTime(),"yyyy-MM-dd"));

        // The bo calls this value input, so the bulk copy cannot match it to inputPerson and it is
        // mapped here by hand.
        detailsDto.setInputPerson(bo.getInput());
        detailsDto.setInputTime(bo.getInputTime());

        // Collects each detail's drug name in list order. A null or empty detail list leaves the
        // buffer empty, so drugNames becomes "" rather than null. For example, details named A, B
        // and C give "A,B,C", and a null name adds an empty segment, as in "A,,C".
        List<String> bufferName = new ArrayList<>();
        if (!CollectionUtils.isEmpty(bo.getDetailBOList())) {
            for (DrugPrescriptionDetailBO detailBO : bo.getDetailBOList()) {
                bufferName.add(detailBO.getDrugName());
            }
        }
        detailsDto.setDrugNames(StringUtils.join(bufferName, ","));


        // Each of the four checks below skips blank source values, leaving the target as the bulk
        // copy set it. A non-blank value is split on the literal "@@@", and the pieces go to
        // GetMainDetailResponseDto.getArrayFirst. For example, "x@@@y" becomes the array
        // ["x","y"].
        if(StringUtils.isNotBlank(bo.getAllocate())){
            detailsDto.setAllocate(GetMainDetailResponseDto.getArrayFirst(bo.getAllocate().split("@@@")));
        }
        if(StringUtils.isNotBlank(bo.getAllocateTime())){
            detailsDto.setAllocateTime(GetMainDetailResponseDto.getArrayFirst(bo.getAllocateTime().split("@@@")));
        }
        // The bo exposes the examiner as examine, which the bulk copy cannot match to
        // examinePerson by name, so it is mapped here.
        if(StringUtils.isNotBlank(bo.getExamine())){
            detailsDto.setExaminePerson(GetMainDetailResponseDto.getArrayFirst(bo.getExamine().split("@@@")));
        }
        if(StringUtils.isNotBlank(bo.getExamineTime())){
            detailsDto.setExamineTime(GetMainDetailResponseDto.getArrayFirst(bo.getExamineTime().split("@@@")));
        }


        return detailsDto;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. The output keeps the
     * input's order and size, and a null element yields a null entry because toDtoFromBo returns
     * null for it.
     */
    public static List<GetMainListByManageResponseDto> toDtoListFromList(List<DrugPrescriptionBO> bos) {
        if (null == bos) {
            return null;
        }
        List<GetMainListByManageResponseDto> socialDetailsDtos = new ArrayList<>();
        for (DrugPrescriptionBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    /**
     * Returns null for a null page. The converted rows are wrapped in a fresh raw PageInfo, and
     * only the page number, page count, page size and total are copied from the source. Any other
     * paging properties keep the values that the new PageInfo derived from the converted list
     * alone.
     */
    public static PageInfo<GetMainListByManageResponseDto> toDtoPageFromBoPage(PageInfo<DrugPrescriptionBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugPrescriptionBO> bOList = orderBOPageInfo.getList();
        List<GetMainListByManageResponseDto> dtoList = toDtoListFromList(bOList);

        PageInfo pageInfo = new PageInfo(dtoList);
        pageInfo.setPageNum(orderBOPageInfo.getPageNum());
        pageInfo.setPages(orderBOPageInfo.getPages());
        pageInfo.setPageSize(orderBOPageInfo.getPageSize());
        pageInfo.setTotal(orderBOPageInfo.getTotal());
        return pageInfo;
    }

    /**
     * BeanUtils.copyProperties in toDtoFromBo reads and writes through these accessors, so
     * renaming one changes which bo properties are copied automatically.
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

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getThreeMainNo() {
        return threeMainNo;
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

    public String getCreateAccountPerson() {
        return createAccountPerson;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrugNames() {
        return drugNames;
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

    public String getExamineReason() {
        return examineReason;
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

    public String getIcdNames() {
        return icdNames;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    /**
     * The setters are also the write path for the bulk copy; a field without a setter here would
     * never be filled by it.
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

    public void setCreateAccountPerson(String createAccountPerson) {
        this.createAccountPerson = createAccountPerson;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrugNames(String drugNames) {
        this.drugNames = drugNames;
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

    public void setExamineReason(String examineReason) {
        this.examineReason = examineReason;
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

    public void setIcdNames(String icdNames) {
        this.icdNames = icdNames;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }
}
