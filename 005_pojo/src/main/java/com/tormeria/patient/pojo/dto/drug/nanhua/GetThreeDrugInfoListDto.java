/*
 * Plain holder for one drug record (barcode, code, name, spec, price, packing and measure units,
 * maker, approval number, status), filled and read only through its setters and getters. Every
 * field starts null, and the setters store whatever they get without checks or conversion.
 */
package com.tormeria.patient.pojo.dto.drug.nanhua;

public class GetThreeDrugInfoListDto {
    /**
     * 药品条码
     */
    private String drugBarCode;

    /**
     * 药品编码
     */
    private String drugCode;

    /**
     * 药品名称
     */
    private String drugName;

    /**
     * 药品规格
     */
    private String drugSpec;

    /**
     * 药品价格
     */
    private String drugPrice;

    /**
     * 包装单位
     */
    private String wholePackingUnitName;

    /**
     * 计量单位
     */
    private String measureUnitName;

    /**
     * 制造商
     */
    private String manufacturer;

    /**
     * 批准文号
     */
    private String drugApprovalNumber;

    /**
     * 药品状态
     */
    private Integer drugStatus;

    /**
     * Barcode and drug code are kept as two separate strings, and nothing here ties one to the
     * other, so callers must fill each one themselves.
     */
    public String getDrugBarCode() {
        return drugBarCode;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    /**
     * The price stays a String as received, so any sum or comparison needs parsing by the caller,
     * and a malformed value passes through unchanged.
     */
    public String getDrugPrice() {
        return drugPrice;
    }

    public String getWholePackingUnitName() {
        return wholePackingUnitName;
    }

    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDrugApprovalNumber() {
        return drugApprovalNumber;
    }

    /**
     * Status is a boxed Integer, so it is null when never set, and no status codes are defined in
     * this class.
     */
    public Integer getDrugStatus() {
        return drugStatus;
    }

    public void setDrugBarCode(String drugBarCode) {
        this.drugBarCode = drugBarCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setDrugPrice(String drugPrice) {
        this.drugPrice = drugPrice;
    }

    public void setWholePackingUnitName(String wholePackingUnitName) {
        this.wholePackingUnitName = wholePackingUnitName;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDrugApprovalNumber(String drugApprovalNumber) {
        this.drugApprovalNumber = drugApprovalNumber;
    }

    public void setDrugStatus(Integer drugStatus) {
        this.drugStatus = drugStatus;
    }
}
