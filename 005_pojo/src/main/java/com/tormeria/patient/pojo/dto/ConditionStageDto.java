/*
 * Carries one record of a drug a patient uses or has used: drug identity, dose, schedule,
 * quantity, dates and prescriber. It converts ConditionStageBO objects into this type singly, as
 * lists or as PageHelper pages. The page converter calls the list converter, which calls the
 * single converter for each element, and the single converter relies on Spring's
 * BeanUtils.copyProperties to match properties by name. Every dose, count and date here is a plain
 * String, so this class does no arithmetic and no unit or format checks.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * The ApiModel label is what the generated API docs show for this model; it has no effect on
 * conversion.
 */
@ApiModel(value = "病情资料-使用的药物")
public class ConditionStageDto {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    /**
     * The annotation documents two values, currently in use and previously used, but nothing
     * restricts the String to them.
     */
    @ApiModelProperty(value = "用药阶段:目前使用;曾经使用")
    private String medicationStage;

    /**
     * drugsId is a String, and drugsName, drugsSpec and manufacturer are separate copies beside
     * it; nothing here keeps them consistent with that id.
     */
    @ApiModelProperty(value = "药品id")
    private String drugsId;

    @ApiModelProperty(value = "药品名称")
    private String drugsName;

    @ApiModelProperty(value = "药品规格")
    private String drugsSpec;

    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    @ApiModelProperty(value = "服用方式")
    private String administration;

    /**
     * The annotation labels this as milligrams per dose, but it is a String, so the unit is only a
     * documentation convention and no numeric value is enforced.
     */
    @ApiModelProperty(value = "每次mg")
    private String everyTime;

    /**
     * frequency, days and purchaseQuantity are also text. For example, 5 mg twice a day for 30
     * days is stored as the texts given, and a total such as 300 mg must be worked out by callers
     * after parsing.
     */
    @ApiModelProperty(value = "用药频次")
    private String frequency;

    @ApiModelProperty(value = "用药天数")
    private String days;

    @ApiModelProperty(value = "购买数量")
    private String purchaseQuantity;

    /**
     * Start and end times are independent Strings, so an end time before the start time is not
     * rejected.
     */
    @ApiModelProperty(value = "用药开始时间")
    private String medicationStartTime;

    @ApiModelProperty(value = "用药结束时间")
    private String medicationEndTime;

    /**
     * Prescription hospital and doctor are free text with no link to any other record in this
     * class.
     */
    @ApiModelProperty(value = "处方医院")
    private String prescriptionHospital;

    @ApiModelProperty(value = "处方医生")
    private String prescriptionDoctor;

    /**
     * Null in gives null out; otherwise the Date fields end up shared with the BO, because
     * copyProperties assigns references.
     */
    public static ConditionStageDto toDtoFromBo(ConditionStageBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionStageDto detailsDto = new ConditionStageDto();
        // The BO is the source and the new DTO the target; properties whose types are not
        // assignable are skipped and stay null.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<ConditionStageDto> toDtoListFromList(List<ConditionStageBO> bos) {
        if (null == bos) {
            return null;
        }
        // The result has the input's size and order; 3 BOs yield 3 entries at indexes 0 to 2, with
        // a null entry wherever the BO was null.
        List<ConditionStageDto> socialDetailsDtos = new ArrayList<>();
        for (ConditionStageBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ConditionStageDto> toDtoPageFromBoPage(PageInfo<ConditionStageBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        // A null list from the source page passes through as null from toDtoListFromList.
        List<ConditionStageBO> bOList = orderBOPageInfo.getList();
        List<ConditionStageDto> dtoList = toDtoListFromList(bOList);
        // The constructor computes paging numbers from the converted list alone, so pageNum,
        // pages, pageSize and total are overwritten from the source page below. Other PageInfo
        // fields keep what the constructor set.
        PageInfo<ConditionStageDto> PageInfo = new PageInfo(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        // total is the count across all pages, so it can exceed the number of DTOs in this page's
        // list.
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    /**
     * 获取id
     *
     * @return id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 获取创建时间
     *
     * @return 创建时间
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 获取更新时间
     *
     * @return 更新时间
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取状态1正常-1禁用
     *
     * @return 状态1正常-1禁用
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 获取患者id
     *
     * @return 患者id
     */
    public String getPatientId() {
        return patientId;
    }

    /**
     * 获取录入人员
     *
     * @return 录入人员
     */
    public String getCreatePerson() {
        return createPerson;
    }

    /**
     * 获取用药阶段:目前使用;曾经使用
     *
     * @return 用药阶段:目前使用;曾经使用
     */
    public String getMedicationStage() {
        return medicationStage;
    }

    /**
     * 获取药品id
     *
     * @return 药品id
     */
    public String getDrugsId() {
        return drugsId;
    }

    /**
     * 获取药品名称
     *
     * @return 药品名称
     */
    public String getDrugsName() {
        return drugsName;
    }

    /**
     * 获取药品规格
     *
     * @return 药品规格
     */
    public String getDrugsSpec() {
        return drugsSpec;
    }

    /**
     * 获取生产企业
     *
     * @return 生产企业
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * 获取服用方式
     *
     * @return 服用方式
     */
    public String getAdministration() {
        return administration;
    }

    /**
     * 获取每次mg
     *
     * @return 每次mg
     */
    public String getEveryTime() {
        // Returns the raw dose text; callers that need a number must parse it and handle text that
        // is not numeric.
        return everyTime;
    }

    /**
     * 获取用药频次
     *
     * @return 用药频次
     */
    public String getFrequency() {
        return frequency;
    }

    /**
     * 获取用药天数
     *
     * @return 用药天数
     */
    public String getDays() {
        return days;
    }

    /**
     * 获取购买数量
     *
     * @return 购买数量
     */
    public String getPurchaseQuantity() {
        return purchaseQuantity;
    }

    /**
     * 获取用药开始时间
     *
     * @return 用药开始时间
     */
    public String getMedicationStartTime() {
        return medicationStartTime;
    }

    /**
     * 获取用药结束时间
     *
     * @return 用药结束时间
     */
    public String getMedicationEndTime() {
        return medicationEndTime;
    }

    /**
     * 获取处方医院
     *
     * @return 处方医院
     */
    public String getPrescriptionHospital() {
        return prescriptionHospital;
    }

    /**
     * 获取处方医生
     *
     * @return 处方医生
     */
    public String getPrescriptionDoctor() {
        return prescriptionDoctor;
    }

    /**
     * 设置id
     *
     * @param id id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime 更新时间
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置状态1正常-1禁用
     *
     * @param status 状态1正常-1禁用
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 设置患者id
     *
     * @param patientId 患者id
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * 设置录入人员
     *
     * @param createPerson 录入人员
     */
    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * 设置用药阶段:目前使用;曾经使用
     *
     * @param medicationStage 用药阶段:目前使用;曾经使用
     */
    public void setMedicationStage(String medicationStage) {
        // copyProperties writes through this setter, so renaming it apart from the BO getter would
        // leave medicationStage null after conversion.
        this.medicationStage = medicationStage;
    }

    /**
     * 设置药品id
     *
     * @param drugsId 药品id
     */
    public void setDrugsId(String drugsId) {
        this.drugsId = drugsId;
    }

    /**
     * 设置药品名称
     *
     * @param drugsName 药品名称
     */
    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    /**
     * 设置药品规格
     *
     * @param drugsSpec 药品规格
     */
    public void setDrugsSpec(String drugsSpec) {
        this.drugsSpec = drugsSpec;
    }

    /**
     * 设置生产企业
     *
     * @param manufacturer 生产企业
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * 设置服用方式
     *
     * @param administration 服用方式
     */
    public void setAdministration(String administration) {
        this.administration = administration;
    }

    /**
     * 设置每次mg
     *
     * @param everyTime 每次mg
     */
    public void setEveryTime(String everyTime) {
        // Accepts any text, with or without a unit suffix; no conversion to milligrams is done.
        this.everyTime = everyTime;
    }

    /**
     * 设置用药频次
     *
     * @param frequency 用药频次
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * 设置用药天数
     *
     * @param days 用药天数
     */
    public void setDays(String days) {
        this.days = days;
    }

    /**
     * 设置购买数量
     *
     * @param purchaseQuantity 购买数量
     */
    public void setPurchaseQuantity(String purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    /**
     * 设置用药开始时间
     *
     * @param medicationStartTime 用药开始时间
     */
    public void setMedicationStartTime(String medicationStartTime) {
        this.medicationStartTime = medicationStartTime;
    }

    /**
     * 设置用药结束时间
     *
     * @param medicationEndTime 用药结束时间
     */
    public void setMedicationEndTime(String medicationEndTime) {
        this.medicationEndTime = medicationEndTime;
    }

    /**
     * 设置处方医院
     *
     * @param prescriptionHospital 处方医院
     */
    public void setPrescriptionHospital(String prescriptionHospital) {
        this.prescriptionHospital = prescriptionHospital;
    }

    /**
     * 设置处方医生
     *
     * @param prescriptionDoctor 处方医生
     */
    public void setPrescriptionDoctor(String prescriptionDoctor) {
        // Stores the doctor text as given, with no check against prescriptionHospital or any other
        // field.
        this.prescriptionDoctor = prescriptionDoctor;
    }
}
