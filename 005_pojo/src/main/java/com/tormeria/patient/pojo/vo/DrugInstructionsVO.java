/*
 * Models one drug package insert, used in the API model and as a row for Excel import and export
 * through EasyPOI. The id, drug id and status are API-only. The product code and every descriptive
 * section of the insert map to a spreadsheet column by its header name. Two columns, product code
 * and component, are flagged as import fields, and a fail reason column lets an exported sheet
 * carry a per-row message. Accessors read and write one field each with no conversion or
 * validation.
 */
package com.tormeria.patient.pojo.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 药品说明书
 * </p>
 *
 */
@ApiModel("药品说明书请求参数")
public class DrugInstructionsVO {
    @ApiModelProperty(value = "id")
    private Integer patientMedicationInstructionsId;
    @ApiModelProperty(value = "药品id")
    private String drugId;
    /**
     * Flagged with isImportField, so EasyPOI import expects a column with this header in the
     * sheet. Together with the component column, it is one of only two flagged columns.
     */
    @ApiModelProperty(value = "商品编码")
    @Excel(name = "商品编码",isImportField = "true" )
    private String productCode;
    @ApiModelProperty(value = "药品成分")
    @Excel(name = "成分",isImportField = "true" )
    private String drugComponent;
    @ApiModelProperty(value = "性状")
    @Excel(name = "性状")
    private String drugCharacter;
    /**
     * Stored as free text like the other insert sections; this class puts no limit on length or
     * content.
     */
    @ApiModelProperty(value = "适应性")
    @Excel(name = "适应性")
    private String drugAdaptability;
    @ApiModelProperty(value = "药品规格")
    @Excel(name = "规格")
    private String drugSpec;
    @ApiModelProperty(value = "用法用量")
    @Excel(name = "用法用量")
    private String drugUsageDosage;
    @ApiModelProperty(value = "不良反应")
    @Excel(name = "不良反应")
    private String drugAdverseReactions;
    @ApiModelProperty(value = "禁忌")
    @Excel(name = "禁忌")
    private String drugTaboo;
    /**
     * Here the header matches the Swagger label, unlike the component and interaction columns.
     */
    @ApiModelProperty(value = "注意事项")
    @Excel(name = "注意事项")
    private String drugTakeNote;
    @ApiModelProperty(value = "儿童用药")
    @Excel(name = "儿童用药")
    private String drugForChildren;
    @ApiModelProperty(value = "老年患者用药")
    @Excel(name = "老年患者用药")
    private String drugForOld;
    @ApiModelProperty(value = "孕期及哺乳妇女用药")
    @Excel(name = "孕期及哺乳期妇女用药")
    private String drugForPregnantWomen;
    @ApiModelProperty(value = "相互作用")
    @Excel(name = "药物相互作用")
    private String drugInteraction;
    @ApiModelProperty(value = "药物过量")
    @Excel(name = "药物过量")
    private String drugOverdose;
    @ApiModelProperty(value = "临床试验")
    @Excel(name = "临床试验")
    private String drugClinicalTrials;
    @ApiModelProperty(value = "药理毒理")
    @Excel(name = "药理毒理")
    private String drugPharmacologyToxicology;
    @ApiModelProperty(value = "药代动力学")
    @Excel(name = "药代动力学")
    private String drugPharmacokinetics;
    @ApiModelProperty(value = "贮藏")
    @Excel(name = "贮藏")
    private String drugStorage;
    /**
     * The sheet header drops the drug prefix that the Swagger label has.
     */
    @ApiModelProperty(value = "药品包装")
    @Excel(name = "包装")
    private String drugPackaging;
    /**
     * The validity period is kept as a String, not a date type, so its text is taken as it appears
     * in the cell.
     */
    @ApiModelProperty(value = "有效期")
    @Excel(name = "有效期")
    private String drugValidPeriod;
    @ApiModelProperty(value = "执行标准")
    @Excel(name = "执行标准")
    private String drugExecutionStandards;
    @ApiModelProperty(value = "生产企业")
    @Excel(name = "生产企业")
    private String drugProduction;
    /**
     * The approval number is plain text; no format is checked here.
     */
    @ApiModelProperty(value = "批准文号")
    @Excel(name = "批准文号")
    private String drugApprovalNumber;
    /**
     * Has its own column, so a message set here appears in the exported sheet next to the row's
     * data.
     */
    @ApiModelProperty(value = "失败原因")
    @Excel(name = "失败原因")
    private String failReason;
    /**
     * The status is API-only with no column; it stays null unless set by code.
     */
    @ApiModelProperty(value = "状态")
    private Integer status;

    public Integer getPatientMedicationInstructionsId() {
        return patientMedicationInstructionsId;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getProductCode() {
        return productCode;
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

    public String getFailReason() {
        return failReason;
    }

    /**
     * Returns null when status was never set, which includes every row built by Excel import.
     */
    public Integer getStatus() {
        return status;
    }

    public void setPatientMedicationInstructionsId(Integer patientMedicationInstructionsId) {
        this.patientMedicationInstructionsId = patientMedicationInstructionsId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    /**
     * Plain setter; whatever text is set here is what the fail reason column shows on export.
     */
    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
