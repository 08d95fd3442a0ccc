/*
 * Holds one drug line of a prescription save request as plain fields with getters and setters, and
 * declares Bean Validation rules on the fields each line must supply. The constraints take effect
 * only when a validator is run on an instance; the accessors themselves check and convert nothing.
 * SaveMainRequestVO carries a list of these objects as its drug lines.
 */
package com.tormeria.patient.pojo.vo.main;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("保存处方药品表详情")
public class SaveDrugPrescriptionDetailVO {

    /**
     * Unconstrained, so a line passes validation with a null drugId as long as drugName is
     * non-blank.
     */
    @ApiModelProperty("药品id")
    private String drugId;

    @ApiModelProperty("药品名称")
    @NotBlank(message = "药品名称")
    private String drugName;

    @ApiModelProperty("HIS医嘱编码")
    private String arcimCode;

    @ApiModelProperty("频次id")
    private String frequencyId;

    @ApiModelProperty("频次描述")
    @NotBlank(message = "用药频次不能为空")
    private String frequencyDesc;

    /**
     * Has no Swagger description and no constraint, so it is optional and does not appear
     * described in the API model.
     */
    private String productBatchNum;

    @ApiModelProperty("剂量单位名称")
    @NotBlank(message = "剂量单位名称不能为空")
    private String measureUnitName;

    @ApiModelProperty("剂量单位id")
    private String measureUnitId;

    @ApiModelProperty("用法ID")
    private String usageId;

    @ApiModelProperty("用法描述")
    @NotBlank(message = "用法描述不能为空")
    private String usageDesc;

    @ApiModelProperty("药品规格")
    @NotBlank(message = "药品规格不能为空")
    private String drugSpec;

    @ApiModelProperty("门店id")
    private String storeId;

    @ApiModelProperty("单次剂量")
    @NotNull(message = "单次剂量不能为空")
    private String singleDose;

    /**
     * Only null is rejected; zero or a negative number of days still passes, since no range
     * constraint is declared.
     */
    @ApiModelProperty("疗程（天）")
    @NotNull(message = "用药天数不能为空")
    private Integer duration;

    /**
     * A Double, so fractional quantities such as 1.5 are accepted; null is rejected, but zero or
     * negative values are not.
     */
    @ApiModelProperty("取药量")
    @NotNull(message = "取药量不能为空")
    private Double amount;

    @ApiModelProperty("取药量单位")
    @NotBlank(message = "取药数量单位不能为空")
    private String amountUnit;

    @ApiModelProperty("医生备注")
    private String docRemark;


    /**
     * Getters return the stored values unchanged and setters overwrite them without checks, so the
     * validation rules hold only at the moment a validator runs.
     */
    public String getDrugId() {
        return drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getArcimCode() {
        return arcimCode;
    }

    public String getFrequencyId() {
        return frequencyId;
    }

    public String getFrequencyDesc() {
        return frequencyDesc;
    }

    public String getProductBatchNum() {
        return productBatchNum;
    }

    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public String getMeasureUnitId() {
        return measureUnitId;
    }

    public String getUsageId() {
        return usageId;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSingleDose() {
        return singleDose;
    }

    public Integer getDuration() {
        return duration;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public String getDocRemark() {
        return docRemark;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setArcimCode(String arcimCode) {
        this.arcimCode = arcimCode;
    }

    public void setFrequencyId(String frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setFrequencyDesc(String frequencyDesc) {
        this.frequencyDesc = frequencyDesc;
    }

    public void setProductBatchNum(String productBatchNum) {
        this.productBatchNum = productBatchNum;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    public void setMeasureUnitId(String measureUnitId) {
        this.measureUnitId = measureUnitId;
    }

    public void setUsageId(String usageId) {
        this.usageId = usageId;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSingleDose(String singleDose) {
        this.singleDose = singleDose;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setDocRemark(String docRemark) {
        this.docRemark = docRemark;
    }
}
