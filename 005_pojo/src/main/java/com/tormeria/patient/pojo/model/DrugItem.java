/*
 * Holds one row of the ps_drug_item table describing a drug product: names, codes, manufacturer,
 * approval number, packaging and measure units, suggested price, dosage and usage defaults,
 * dictionary-coded classifications, and deleted and online-sale status flags. javax.persistence
 * @Column annotations bind each private field to a column, while two fields also carry Swagger
 * @ApiModelProperty text for generated API docs. Each field has a getter and setter that only read
 * or assign it, with no checks, so any null or out-of-range code passes straight through to
 * whatever persists or displays the object.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name ="ps_drug_item")
public class DrugItem {

    /**
     * drugItemId is the primary key, stored in the column id; IDENTITY generation lets the
     * database assign it when a row is inserted.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String drugItemId;

    @Column(name = "create_time")
    private Date createTime;

    /**
     * Free-text record of who created the row; nothing in this class fills or checks it.
     */
    @Column(name = "create_by")
    private String createBy;

    @Column(name = "update_time")
    private Date updateTime;

    /**
     * Paired with updateTime; both are plain fields, so keeping them current on each change is up
     * to the code that saves the object.
     */
    @Column(name = "update_by")
    private String updateBy;



    /**
     * 计量单位ID
     */
    @Column(name = "measure_unit_id")
    private String measureUnitId;

    /**
     * 计量单位名称
     */
    @Column(name = "measure_unit_name")
    private String measureUnitName;



    /**
     * 计量数量
     */
    @Column(name = "measure_num")
    private Double measureNum;

    /**
     * 建议零售价格
     */
    @Column(name = "drug_suggest_price")
    private Double drugSuggestPrice;

    /**
     * 药品商品名
     */
    @Column(name = "product_name")
    private String productName;

    /**
     * 产品编码
     */
    @Column(name = "product_code")
    private String productCode;

    /**
     * 药品类型 字典值 单复方
     */
    @Column(name = "drug_type")
    private Integer drugType;

    /**
     * 整包装计量单位id
     */
    @Column(name = "whole_packing_unit_id")
    private String wholePackingUnitId;

    /**
     * 整包装计量单位
     */
    @Column(name = "whole_packing_unit_name")
    private String wholePackingUnitName;

    /**
     * 生产厂家
     */
    @Column(name = "manufacturer")
    private String manufacturer;

    /**
     * 处方药非处方药
     */
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    /**
     * 剂型编码
     */
    @Column(name = "dosage_form")
    private String dosageForm;

    /**
     * 状态 0:已删除 1:正常
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 线上销售状态 0:下架 1:正常
     */
    @Column(name = "online_status")
    private Integer onlineStatus;

    /**
     * 规格冗余字段
     */
    @Column(name = "drug_spec")
    private String drugSpec;

    /**
     * 批准文号
     */
    @Column(name = "drug_approval_number")
    private String drugApprovalNumber;

    /**
     * 新特殊药品 字典值
     */
    @Column(name = "special_new_type")
    private Integer specialNewType;

    /**
     * 管理类别 字典值
     */
    @Column(name = "manage_type")
    private Integer manageType;

    /**
     * 医保类型 字典值
     */
    @Column(name = "insurance_type")
    private Integer insuranceType;

    /**
     * 药品图片
     */
    @Column(name = "drug_picture")
    private String drugPicture;

    /**
     * 条形码
     */
    @Column(name = "barcode")
    private String barcode;

    /**
     * 单次剂量
     */
    @Column(name = "single_dose")
    private String singleDose;

    /**
     * 通用字典,分类 单次剂量单位
     */
    @Column(name = "single_dose_unit")
    private String singleDoseUnit;

    /**
     * 持续天数
     */
    @Column(name = "duration")
    private Integer duration;

    /**
     * 用法ID
     */
    @Column(name = "usage_id")
    private String usageId;

    /**
     * 用法描述
     */
    @Column(name = "usage_desc")
    private String usageDesc;

    /**
     * 频率id
     */
    @Column(name = "frequency_id")
    private String frequencyId;

    /**
     * 频率描述
     */
    @Column(name = "frequency_desc")
    private String frequencyDesc;

    /**
     * 通用字典,分类 药品类别
     */
    @Column(name = "drug_category")
    private String drugCategory;

    /**
     * 最小开单包装数量,基本单位
     */
    @Column(name = "min_bill_packing_num")
    private String minBillPackingNum;

    @ApiModelProperty("药品整包装用药持续天数")
    @Column(name = "whole_packing_duration")
    private Integer wholePackingDuration;

    /**
     * As with the field above, the Swagger annotation documents the field for API consumers and
     * has no effect on the database mapping.
     */
    @ApiModelProperty("星河his里院内药品编码，用于合理用药")
    @Column(name = "his_drug_code")
    private String hisDrugCode;




    public String getDrugItemId() {
        return drugItemId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }





    public String getMeasureUnitId() {
        return measureUnitId;
    }

    public String getMeasureUnitName() {
        return measureUnitName;
    }





    /**
     * Returns a boxed Double; assigning a null result to a primitive double throws
     * NullPointerException on unboxing, so check for null first.
     */
    public Double getMeasureNum() {
        return measureNum;
    }

    /**
     * Price is nullable like the measure amount; unboxing a missing price throws rather than
     * yielding 0.
     */
    public Double getDrugSuggestPrice() {
        return drugSuggestPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * Returns the raw dictionary code; this class holds no mapping from code to label.
     */
    public Integer getDrugType() {
        return drugType;
    }

    public String getWholePackingUnitId() {
        return wholePackingUnitId;
    }

    public String getWholePackingUnitName() {
        return wholePackingUnitName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    /**
     * Returns the status as an Integer; compare it with equals or intValue, since == between two
     * Integer objects compares references and only matches reliably inside the cached range of
     * -128 to 127.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Online-sale status is independent of status, so a row can be marked normal while being off
     * sale, or the reverse.
     */
    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getDrugApprovalNumber() {
        return drugApprovalNumber;
    }

    public Integer getSpecialNewType() {
        return specialNewType;
    }

    public Integer getManageType() {
        return manageType;
    }

    public Integer getInsuranceType() {
        return insuranceType;
    }

    public String getDrugPicture() {
        return drugPicture;
    }

    public String getBarcode() {
        return barcode;
    }

    /**
     * The single dose is text, so arithmetic needs parsing; a value such as "0.5" parses with
     * Double.parseDouble, while a non-numeric one throws NumberFormatException.
     */
    public String getSingleDose() {
        return singleDose;
    }

    public String getSingleDoseUnit() {
        return singleDoseUnit;
    }

    /**
     * Returns null when the duration was never set, so unboxing it to int would throw.
     */
    public Integer getDuration() {
        return duration;
    }

    public String getUsageId() {
        return usageId;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public String getFrequencyId() {
        return frequencyId;
    }

    public String getFrequencyDesc() {
        return frequencyDesc;
    }

    public String getDrugCategory() {
        return drugCategory;
    }

    /**
     * The minimum billing quantity is kept as a String even though it is a count; for example "10"
     * must be parsed with Integer.parseInt before use in arithmetic.
     */
    public String getMinBillPackingNum() {
        return minBillPackingNum;
    }

    public Integer getWholePackingDuration() {
        return wholePackingDuration;
    }

    public String getHisDrugCode() {
        return hisDrugCode;
    }

    /**
     * Sets the key with no check, so null or an empty string is stored as given.
     */
    public void setDrugItemId(String drugItemId) {
        this.drugItemId = drugItemId;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object also change this
     * entity's create time.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setMeasureUnitId(String measureUnitId) {
        this.measureUnitId = measureUnitId;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    /**
     * Accepts null as well as any number, including negative values, since nothing here checks the
     * range.
     */
    public void setMeasureNum(Double measureNum) {
        this.measureNum = measureNum;
    }

    public void setDrugSuggestPrice(Double drugSuggestPrice) {
        this.drugSuggestPrice = drugSuggestPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setDrugType(Integer drugType) {
        this.drugType = drugType;
    }

    public void setWholePackingUnitId(String wholePackingUnitId) {
        this.wholePackingUnitId = wholePackingUnitId;
    }

    public void setWholePackingUnitName(String wholePackingUnitName) {
        this.wholePackingUnitName = wholePackingUnitName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    /**
     * Stores any Integer as given; a code outside the documented 0 and 1, such as 5, is kept
     * unchanged.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Like setStatus, no range check is made on the online-sale flag.
     */
    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setDrugApprovalNumber(String drugApprovalNumber) {
        this.drugApprovalNumber = drugApprovalNumber;
    }

    public void setSpecialNewType(Integer specialNewType) {
        this.specialNewType = specialNewType;
    }

    public void setManageType(Integer manageType) {
        this.manageType = manageType;
    }

    public void setInsuranceType(Integer insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setDrugPicture(String drugPicture) {
        this.drugPicture = drugPicture;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public void setDrugCategory(String drugCategory) {
        this.drugCategory = drugCategory;
    }

    /**
     * Takes the quantity as text, so nothing here prevents a non-numeric value from being stored.
     */
    public void setMinBillPackingNum(String minBillPackingNum) {
        this.minBillPackingNum = minBillPackingNum;
    }

    public void setWholePackingDuration(Integer wholePackingDuration) {
        this.wholePackingDuration = wholePackingDuration;
    }

    /**
     * Stores the hospital-side drug code as given; nothing here checks its format or that it
     * matches a known drug.
     */
    public void setHisDrugCode(String hisDrugCode) {
        this.hisDrugCode = hisDrugCode;
    }
}
