/*
 * Carries the package-insert text of one drug as a transfer object for JSON and Swagger, with
 * static converters from the matching BO. toDtoFromBo copies a single BO by property name, and
 * toDtoListFromList applies it to each list element in order. toDtoPageFromBoPage puts the
 * converted list into a new PageInfo and then copies the source page's paging state onto it. Every
 * converter maps a null argument to null; apart from them the class is plain getters and setters.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientMedicationInstructionsBO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("用药说明书表")
public class PatientMedicationInstructionsDto {

    /**
     * Long key, unlike the Integer key of the guidance DTO. BeanUtils copies it only if the BO
     * property of this name has a type assignable to Long; otherwise it stays null.
     */
    @ApiModelProperty(value = "id")
    private Long patientMedicationInstructionsId;

    /**
     * Written as yyyy-MM-dd in GMT+8, so the time of day is lost in JSON and an instant at 20:00
     * UTC shows as the next calendar day. Incoming date-only strings parse as midnight GMT+8.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date createTime;

    /**
     * Same date-only GMT+8 format as createTime, so updates made on one GMT+8 day cannot be told
     * apart in the JSON.
     */
    @ApiModelProperty(value = "更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date updateTime;

    /**
     * Drug reference kept as a String; the insert sections below are all free-form Strings that
     * this class neither validates nor limits in length.
     */
    @ApiModelProperty(value = "药品id")
    private String drugId;

    @ApiModelProperty(value = "药品成分")
    private String drugComponent;

    @ApiModelProperty(value = "性状")
    private String drugCharacter;

    @ApiModelProperty(value = "适应性")
    private String drugAdaptability;

    @ApiModelProperty(value = "药品规格")
    private String drugSpec;

    @ApiModelProperty(value = "用法用量")
    private String drugUsageDosage;

    @ApiModelProperty(value = "不良反应")
    private String drugAdverseReactions;

    @ApiModelProperty(value = "禁忌")
    private String drugTaboo;

    @ApiModelProperty(value = "注意事项")
    private String drugTakeNote;

    @ApiModelProperty(value = "儿童用药")
    private String drugForChildren;

    @ApiModelProperty(value = "老年患者用药")
    private String drugForOld;

    @ApiModelProperty(value = "孕期及哺乳妇女用药")
    private String drugForPregnantWomen;

    @ApiModelProperty(value = "相互作用")
    private String drugInteraction;

    @ApiModelProperty(value = "药物过量")
    private String drugOverdose;

    @ApiModelProperty(value = "临床试验")
    private String drugClinicalTrials;

    @ApiModelProperty(value = "药理毒理")
    private String drugPharmacologyToxicology;

    @ApiModelProperty(value = "药代动力学")
    private String drugPharmacokinetics;

    @ApiModelProperty(value = "贮藏")
    private String drugStorage;

    @ApiModelProperty(value = "药品包装")
    private String drugPackaging;

    /**
     * Shelf life is kept as text, not as a Date or number, so nothing here parses or compares it.
     */
    @ApiModelProperty(value = "有效期")
    private String drugValidPeriod;

    @ApiModelProperty(value = "执行标准")
    private String drugExecutionStandards;

    @ApiModelProperty(value = "生产企业")
    private String drugProduction;

    @ApiModelProperty(value = "批准文号")
    private String drugApprovalNumber;

    /**
     * The API description lists -1 for deleted and 1 for normal. No check here enforces that, so
     * any Integer or null is carried through the converters as is.
     */
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;


    /**
     * Null in, null out. Otherwise Spring BeanUtils copies each readable BO property onto the
     * setter of the same name and compatible type, ignoring BO properties with no counterpart here
     * and leaving DTO properties the BO lacks at null.
     */
    public static PatientMedicationInstructionsDto toDtoFromBo(PatientMedicationInstructionsBO bo) {
        if (null == bo) {
            return null;
        }
        PatientMedicationInstructionsDto detailsDto = new PatientMedicationInstructionsDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Output has the same order and size as the input. An empty list gives an empty ArrayList, and
     * a null element becomes a null entry since toDtoFromBo returns null for it.
     */
    public static List<PatientMedicationInstructionsDto> toDtoListFromList(List<PatientMedicationInstructionsBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientMedicationInstructionsDto> socialDetailsDtos = new ArrayList<>();
        for (PatientMedicationInstructionsBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<PatientMedicationInstructionsDto> toDtoPageFromBoPage(PageInfo<PatientMedicationInstructionsBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientMedicationInstructionsBO> bOList = orderBOPageInfo.getList();
        // If the source page's list is null, this is null too.
        List<PatientMedicationInstructionsDto> dtoList = toDtoListFromList(bOList);
        // The constructor derives paging values from dtoList alone, so the source page's values
        // have to be applied after it, not before, or they would be replaced.
        PageInfo<PatientMedicationInstructionsDto> PageInfo = new PageInfo<PatientMedicationInstructionsDto>(dtoList);
        // Copies every source property that has a getter and a matching setter on the new page,
        // including prePage, nextPage and the first/last flags. It skips list so the converted DTO
        // records are not replaced by the BO records.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo, "list");
        // These four are set again explicitly after the bulk copy, so they always hold the
        // source's values. A source page 3 of 7 with pageSize 20 and total 131 reports exactly
        // those numbers, though the wrapped list has at most 20 items.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Long getPatientMedicationInstructionsId() {
        return patientMedicationInstructionsId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getDrugComponent() {
        return drugComponent;
    }

    public String getDrugCharacter() {
        return drugCharacter;
    }

    public String getDrugAdaptability() {
        return drugAdaptability;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getDrugUsageDosage() {
        return drugUsageDosage;
    }

    public String getDrugAdverseReactions() {
        return drugAdverseReactions;
    }

    public String getDrugTaboo() {
        return drugTaboo;
    }

    public String getDrugTakeNote() {
        return drugTakeNote;
    }

    public String getDrugForChildren() {
        return drugForChildren;
    }

    public String getDrugForOld() {
        return drugForOld;
    }

    public String getDrugForPregnantWomen() {
        return drugForPregnantWomen;
    }

    public String getDrugInteraction() {
        return drugInteraction;
    }

    public String getDrugOverdose() {
        return drugOverdose;
    }

    public String getDrugClinicalTrials() {
        return drugClinicalTrials;
    }

    public String getDrugPharmacologyToxicology() {
        return drugPharmacologyToxicology;
    }

    public String getDrugPharmacokinetics() {
        return drugPharmacokinetics;
    }

    public String getDrugStorage() {
        return drugStorage;
    }

    public String getDrugPackaging() {
        return drugPackaging;
    }

    public String getDrugValidPeriod() {
        return drugValidPeriod;
    }

    public String getDrugExecutionStandards() {
        return drugExecutionStandards;
    }

    public String getDrugProduction() {
        return drugProduction;
    }

    public String getDrugApprovalNumber() {
        return drugApprovalNumber;
    }

    public Integer getStatus() {
        return status;
    }

    public void setPatientMedicationInstructionsId(Long patientMedicationInstructionsId) {
        this.patientMedicationInstructionsId = patientMedicationInstructionsId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugComponent(String drugComponent) {
        this.drugComponent = drugComponent;
    }

    public void setDrugCharacter(String drugCharacter) {
        this.drugCharacter = drugCharacter;
    }

    public void setDrugAdaptability(String drugAdaptability) {
        this.drugAdaptability = drugAdaptability;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setDrugUsageDosage(String drugUsageDosage) {
        this.drugUsageDosage = drugUsageDosage;
    }

    public void setDrugAdverseReactions(String drugAdverseReactions) {
        this.drugAdverseReactions = drugAdverseReactions;
    }

    public void setDrugTaboo(String drugTaboo) {
        this.drugTaboo = drugTaboo;
    }

    public void setDrugTakeNote(String drugTakeNote) {
        this.drugTakeNote = drugTakeNote;
    }

    public void setDrugForChildren(String drugForChildren) {
        this.drugForChildren = drugForChildren;
    }

    public void setDrugForOld(String drugForOld) {
        this.drugForOld = drugForOld;
    }

    public void setDrugForPregnantWomen(String drugForPregnantWomen) {
        this.drugForPregnantWomen = drugForPregnantWomen;
    }

    public void setDrugInteraction(String drugInteraction) {
        this.drugInteraction = drugInteraction;
    }

    public void setDrugOverdose(String drugOverdose) {
        this.drugOverdose = drugOverdose;
    }

    public void setDrugClinicalTrials(String drugClinicalTrials) {
        this.drugClinicalTrials = drugClinicalTrials;
    }

    public void setDrugPharmacologyToxicology(String drugPharmacologyToxicology) {
        this.drugPharmacologyToxicology = drugPharmacologyToxicology;
    }

    public void setDrugPharmacokinetics(String drugPharmacokinetics) {
        this.drugPharmacokinetics = drugPharmacokinetics;
    }

    public void setDrugStorage(String drugStorage) {
        this.drugStorage = drugStorage;
    }

    public void setDrugPackaging(String drugPackaging) {
        this.drugPackaging = drugPackaging;
    }

    public void setDrugValidPeriod(String drugValidPeriod) {
        this.drugValidPeriod = drugValidPeriod;
    }

    public void setDrugExecutionStandards(String drugExecutionStandards) {
        this.drugExecutionStandards = drugExecutionStandards;
    }

    public void setDrugProduction(String drugProduction) {
        this.drugProduction = drugProduction;
    }

    public void setDrugApprovalNumber(String drugApprovalNumber) {
        this.drugApprovalNumber = drugApprovalNumber;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
