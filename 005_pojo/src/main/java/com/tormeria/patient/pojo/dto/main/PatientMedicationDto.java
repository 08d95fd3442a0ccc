/*
 * Holds fourteen text fields describing one drug entry of a medication guidance document:
 * identity, specification, quantity and unit, usage timing and method, dosage, and guidance on
 * missed doses, adverse reactions, items not to combine, storage, diet and exercise, and returns.
 * The class has no logic beyond plain getters and setters, and its Swagger annotations only supply
 * API documentation text.
 */
package com.tormeria.patient.pojo.dto.main;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("药品指导单药品")
public class PatientMedicationDto {

    @ApiModelProperty("药品id")
    private String drugId ;

    @ApiModelProperty("药品名称")
    private String drugName ;

    @ApiModelProperty("药品规格")
    private String drugSpec ;

    /**
     * The quantity is kept as text, so this class does no numeric check or arithmetic on it. Its
     * unit is stored separately in amountUnit, and the two must be read together.
     */
    @ApiModelProperty("药品数量")
    private String amount ;
    @ApiModelProperty("药品数量单位")
    private String amountUnit ;
    /**
     * drugUseTime, drugUseMethod and dosage are separate free-text values that this class neither
     * links nor validates.
     */
    @ApiModelProperty("用药使用时间")
    private String drugUseTime ;
    @ApiModelProperty("具体的用药方法")
    private String drugUseMethod ;
    @ApiModelProperty("用法用量")
    private String dosage ;
    /**
     * These advisory fields, through returnTips, are free text with no format enforced here.
     */
    @ApiModelProperty("漏服处理")
    private String forgetUseHandle ;
    @ApiModelProperty("不良反应及处理方法")
    private String adverseReactions ;
    @ApiModelProperty("不得同服的药物和食物")
    private String noCollocation ;
    @ApiModelProperty("存储方法")
    private String storageMethod ;
    @ApiModelProperty("饮食运动")
    private String dietMotion ;
    @ApiModelProperty("退还提示")
    private String returnTips ;

    /**
     * Accessors store and return values unchanged, and every field accepts null.
     */
    public String getDrugId() {
        return drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public String getDrugUseTime() {
        return drugUseTime;
    }

    public String getDrugUseMethod() {
        return drugUseMethod;
    }

    public String getDosage() {
        return dosage;
    }

    public String getForgetUseHandle() {
        return forgetUseHandle;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getNoCollocation() {
        return noCollocation;
    }

    public String getStorageMethod() {
        return storageMethod;
    }

    public String getDietMotion() {
        return dietMotion;
    }

    public String getReturnTips() {
        return returnTips;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setDrugUseTime(String drugUseTime) {
        this.drugUseTime = drugUseTime;
    }

    public void setDrugUseMethod(String drugUseMethod) {
        this.drugUseMethod = drugUseMethod;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setForgetUseHandle(String forgetUseHandle) {
        this.forgetUseHandle = forgetUseHandle;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public void setNoCollocation(String noCollocation) {
        this.noCollocation = noCollocation;
    }

    public void setStorageMethod(String storageMethod) {
        this.storageMethod = storageMethod;
    }

    public void setDietMotion(String dietMotion) {
        this.dietMotion = dietMotion;
    }

    public void setReturnTips(String returnTips) {
        this.returnTips = returnTips;
    }
}
