/*
 * Describes one medication guidance sheet for a drug, used in the API model and as a row model for
 * Excel import and export through EasyPOI. Fields annotated with @Excel map to spreadsheet columns
 * by their header name. The record id, remark, drug id and status have no @Excel annotation and
 * are skipped by the spreadsheet mapping. The drug id carries a bean validation constraint, and
 * each accessor reads or writes one field with no conversion.
 */
package com.tormeria.patient.pojo.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel("用药指导单请求参数")
public class DrugDrugGuideVO {
    @ApiModelProperty(value = "商品编码")
    @Excel(name = "商品编码")
    private String productCode;
    @ApiModelProperty(value = "药品名称")
    @Excel(name = "药品名称")
    private String productName;
    @ApiModelProperty(value = "规格")
    @Excel(name = "规格")
    private String drugSpec;
    @ApiModelProperty(value = "生产厂商")
    @Excel(name = "生产厂商")
    private String manufacturer;
    @ApiModelProperty(value = "用药使用时间")
    @Excel(name = "使用时间",isImportField = "true")
    private String drugUseTime;
    @ApiModelProperty(value = "具体的用药方法")
    @Excel(name = "使用的具体方法")
    private String drugUseMethod;
    @ApiModelProperty(value = "漏服处理")
    @Excel(name = "漏服处理")
    private String forgetUseHandle;
    @ApiModelProperty(value = "不良反应及处理方法")
    @Excel(name = "不良反应及处理方法")
    private String adverseReactions;
    @ApiModelProperty(value = "不得同服的药物和食物")
    @Excel(name = "不得同服的药物和食物")
    private String noCollocation;
    @ApiModelProperty(value = "存储方法")
    @Excel(name = "储存方法")
    private String storageMethod;
    @ApiModelProperty(value = "饮食运动")
    @Excel(name = "饮食运动")
    private String dietMotion;
    @ApiModelProperty(value = "退换提示")
    @Excel(name = "退换提示")
    private String returnTips;
    @ApiModelProperty(value = "失败原因")
    @Excel(name = "失败原因")
    private String failReason;
    @ApiModelProperty(value = "id")
    private Integer patientMedicationGuidanceId;
    @ApiModelProperty(value = "备注")
    private String remark;
    @ApiModelProperty(value = "药品id")
    @NotBlank(message = "药品id不能为空")
    private String drugId;
    @ApiModelProperty(value = "状态")
    private Integer status;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDrugUseTime() {
        return drugUseTime;
    }

    public String getDrugUseMethod() {
        return drugUseMethod;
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

    public String getFailReason() {
        return failReason;
    }

    public Integer getPatientMedicationGuidanceId() {
        return patientMedicationGuidanceId;
    }

    public String getRemark() {
        return remark;
    }

    public String getDrugId() {
        return drugId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDrugUseTime(String drugUseTime) {
        this.drugUseTime = drugUseTime;
    }

    public void setDrugUseMethod(String drugUseMethod) {
        this.drugUseMethod = drugUseMethod;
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

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setPatientMedicationGuidanceId(Integer patientMedicationGuidanceId) {
        this.patientMedicationGuidanceId = patientMedicationGuidanceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
