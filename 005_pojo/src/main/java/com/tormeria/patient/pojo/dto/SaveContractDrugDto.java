/*
 * Holds one drug line of a contract being saved: item id, name, code, specification and
 * manufacturer, with value-based equality. equals compares all five fields through their getters,
 * and canEqual lets a subclass decline equality with this type. hashCode mixes the same five
 * fields, so two instances that are equal always hash alike. toString prints each field and shows
 * a null field as null.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 保存合同商品明细
 *
 * @className SaveContractDrugDto
 */
public class SaveContractDrugDto {

    @ApiModelProperty("药品id")
    private String drugItemId;
    @ApiModelProperty("药品名称")
    private String productName;
    @ApiModelProperty("药品编码")
    private String productCode;
    @ApiModelProperty("药品规格")
    private String drugSpec;
    @ApiModelProperty("生产厂家")
    private String manufacturer;

    public String getDrugItemId() {
        return drugItemId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setDrugItemId(String drugItemId) {
        this.drugItemId = drugItemId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Fields are compared in declaration order, and the first difference returns false. Two nulls
     * count as equal; a null against a value does not.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SaveContractDrugDto)) return false;
        SaveContractDrugDto other = (SaveContractDrugDto) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to reject plain SaveContractDrugDto instances.
        if (!other.canEqual(this)) return false;
        Object this$drugItemId = this.getDrugItemId();
        Object other$drugItemId = other.getDrugItemId();
        if (this$drugItemId == null ? other$drugItemId != null : !this$drugItemId.equals(other$drugItemId))
            return false;
        Object this$productName = this.getProductName();
        Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        Object this$productCode = this.getProductCode();
        Object other$productCode = other.getProductCode();
        if (this$productCode == null ? other$productCode != null : !this$productCode.equals(other$productCode))
            return false;
        Object this$drugSpec = this.getDrugSpec();
        Object other$drugSpec = other.getDrugSpec();
        if (this$drugSpec == null ? other$drugSpec != null : !this$drugSpec.equals(other$drugSpec)) return false;
        Object this$manufacturer = this.getManufacturer();
        Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SaveContractDrugDto;
    }

    /**
     * Each field folds in as result*59 plus its hash, with 43 used for null. With all five fields
     * null the result runs 1, 102, 6061, 357642, 21100921 and ends at 1244954382. Equal objects
     * hold equal Strings, so they always produce the same number.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $drugItemId = this.getDrugItemId();
        result = result * PRIME + ($drugItemId == null ? 43 : $drugItemId.hashCode());
        Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        Object $productCode = this.getProductCode();
        result = result * PRIME + ($productCode == null ? 43 : $productCode.hashCode());
        Object $drugSpec = this.getDrugSpec();
        result = result * PRIME + ($drugSpec == null ? 43 : $drugSpec.hashCode());
        Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        return result;
    }

    /**
     * Reads each value through its getter, so a subclass that overrides a getter also changes what
     * is printed here.
     */
    public String toString() {
        return "SaveContractDrugDto(drugItemId=" + this.getDrugItemId() + ", productName=" + this.getProductName() + ", productCode=" + this.getProductCode() + ", drugSpec=" + this.getDrugSpec() + ", manufacturer=" + this.getManufacturer() + ")";
    }
}
