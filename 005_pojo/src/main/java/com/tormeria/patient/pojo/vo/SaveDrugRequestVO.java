/*
 * Holds the request body for saving a drug record: identity and coding, name, spec, manufacturer,
 * sale and measurement units, price, classification codes, barcode, and default dosing such as
 * single dose, course length, usage and frequency. Required text fields carry Bean Validation
 * @NotBlank, and the unit quantity carries @NotNull with a lower bound. These rules take effect
 * only when a caller runs validation, for example through @Valid on a controller parameter.
 * Accessors are written out by hand, and the class defines no equals, hashCode or toString, so
 * instances compare by identity.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("保存药品")
public class SaveDrugRequestVO {

    /**
     * Has no constraint, so a request may leave it null.
     */
    @ApiModelProperty("药品id")
    private String drugItemId;

    /**
     * Has neither a constraint nor an API description, so this class places no requirement on it
     * and a client may omit it.
     */
    private String optionUserId;

    @NotBlank(message = "药品编码不能为空")
    @ApiModelProperty("药品编码")
    private String productCode;

    @NotBlank(message = "药品名称不能为空")
    @ApiModelProperty("药品名称")
    private String productName;

    @NotBlank(message = "规格不能为空")
    @ApiModelProperty("规格")
    private String drugSpec;

    @ApiModelProperty("批准文号")
    private String drugApprovalNumber;

    @NotBlank(message = "生产厂家不能为空")
    @ApiModelProperty("生产厂家")
    private String manufacturer;

    /**
     * Both the unit id and its name must be non-blank, so a request that names a sale unit has to
     * send both.
     */
    @NotBlank(message = "销售单位id不能为空")
    @ApiModelProperty("销售单位id")
    private String wholePackingUnitId;

    @NotBlank(message = "销售单位id不能为空")
    @ApiModelProperty("销售单位id")
    private String wholePackingUnitName;

    /**
     * No constraint applies, so the price may be null or any value, including a negative one.
     */
    @ApiModelProperty("药品价格")
    private Double drugSuggestPrice;

    @ApiModelProperty("药品类型")
    private Integer drugType;

    @NotBlank(message = "计量单位id不能为空")
    @ApiModelProperty("计量单位id")
    private String measureUnitId;

    @NotBlank(message = "计量单位名称不能为空")
    @ApiModelProperty("计量单位名称")
    private String measureUnitName;

    @NotNull(message = "最小单位数量不能为空")
    @DecimalMin(value = "0.00", message = "数字必须大于等于0.00")
    @ApiModelProperty("最小单位数量")
    private Double measureNum;

    /**
     * This and the following classification codes are plain Integers with no range check, so a
     * value such as 5 passes validation unchanged.
     */
    @ApiModelProperty("药品分类1、处方药、2、非处方药")
    private Integer manageType;

    @ApiModelProperty("新特药分类1、新特药，2、普药")
    private Integer specialNewType;

    @ApiModelProperty("医保类型1、甲类医保、2、乙类医保、3、丙类医保、4、非医保")
    private Integer insuranceType;

    @ApiModelProperty("条形码")
    private String barcode;

    @ApiModelProperty("慢病分类")
    private String chronicType;

    /**
     * The dose is kept as free text rather than a number, so this class does no numeric check or
     * conversion on it.
     */
    @ApiModelProperty("单次剂量")
    private String singleDose;

    @ApiModelProperty("单次剂量单位")
    private String singleDoseUnit;

    /**
     * Course length in days, with no constraint; null and 0 both pass.
     */
    @ApiModelProperty("疗程（天）")
    private Integer duration;

    @ApiModelProperty("用法ID")
    private String usageId;

    @ApiModelProperty("用法描述")
    private String usageDesc;

    @ApiModelProperty("频次ID")
    private String frequencyId;

    @ApiModelProperty("频次描述")
    private String frequencyDesc;

    /**
     * Getters return the stored field directly with no defaults, so any optional field left unset
     * comes back as null.
     */
    public String getDrugItemId() {
        return this.drugItemId;
    }

    public String getOptionUserId() {
        return this.optionUserId;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getDrugSpec() {
        return this.drugSpec;
    }

    public String getDrugApprovalNumber() {
        return this.drugApprovalNumber;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getWholePackingUnitId() {
        return this.wholePackingUnitId;
    }

    public String getWholePackingUnitName() {
        return this.wholePackingUnitName;
    }

    public Double getDrugSuggestPrice() {
        return this.drugSuggestPrice;
    }

    public Integer getDrugType() {
        return this.drugType;
    }

    public String getMeasureUnitId() {
        return this.measureUnitId;
    }

    public String getMeasureUnitName() {
        return this.measureUnitName;
    }

    public Double getMeasureNum() {
        return this.measureNum;
    }

    public Integer getManageType() {
        return this.manageType;
    }

    public Integer getSpecialNewType() {
        return this.specialNewType;
    }

    public Integer getInsuranceType() {
        return this.insuranceType;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public String getChronicType() {
        return this.chronicType;
    }

    public String getSingleDose() {
        return this.singleDose;
    }

    public String getSingleDoseUnit() {
        return this.singleDoseUnit;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public String getUsageId() {
        return this.usageId;
    }

    public String getUsageDesc() {
        return this.usageDesc;
    }

    public String getFrequencyId() {
        return this.frequencyId;
    }

    public String getFrequencyDesc() {
        return this.frequencyDesc;
    }

    /**
     * Setters assign without checks, so a value set after validation has run is not re-checked
     * until the object is validated again.
     */
    public void setDrugItemId(String drugItemId) {
        this.drugItemId = drugItemId;
    }

    public void setOptionUserId(String optionUserId) {
        this.optionUserId = optionUserId;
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

    public void setDrugApprovalNumber(String drugApprovalNumber) {
        this.drugApprovalNumber = drugApprovalNumber;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setWholePackingUnitId(String wholePackingUnitId) {
        this.wholePackingUnitId = wholePackingUnitId;
    }

    public void setWholePackingUnitName(String wholePackingUnitName) {
        this.wholePackingUnitName = wholePackingUnitName;
    }

    public void setDrugSuggestPrice(Double drugSuggestPrice) {
        this.drugSuggestPrice = drugSuggestPrice;
    }

    public void setDrugType(Integer drugType) {
        this.drugType = drugType;
    }

    public void setMeasureUnitId(String measureUnitId) {
        this.measureUnitId = measureUnitId;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    public void setMeasureNum(Double measureNum) {
        this.measureNum = measureNum;
    }

    public void setManageType(Integer manageType) {
        this.manageType = manageType;
    }

    public void setSpecialNewType(Integer specialNewType) {
        this.specialNewType = specialNewType;
    }

    public void setInsuranceType(Integer insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setChronicType(String chronicType) {
        this.chronicType = chronicType;
    }

    public void setSingleDose(String singleDose) {
        this.singleDose = singleDose;
    }

    public void setSingleDoseUnit(String singleDoseUnit) {
        this.singleDoseUnit = singleDoseUnit;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setUsageId(String usageId) {
        this.usageId = usageId;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public void setFrequencyId(String frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setFrequencyDesc(String frequencyDesc) {
        this.frequencyDesc = frequencyDesc;
    }


}
