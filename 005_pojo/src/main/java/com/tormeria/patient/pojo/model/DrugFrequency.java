/*
 * Holds one row of ps_drug_frequency: a frequency code with its description and numeric rate, a
 * version, remark, date sign, row id and hospital name first letter, plus create and update times.
 * Fields map to columns through javax.persistence @Column annotations, and every accessor copies
 * its value unchanged.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 药典信息里面的用药频率表
 */
@Table(name = "ps_drug_frequency")
public class DrugFrequency {
    
    /**
     * The key field is a String, unlike the numeric keys of the other tables here, and maps to the
     * column id.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String drugFrequencyId;
    
    @Column(name = "create_time")
    private Date createTime;
    
    @Column(name = "update_time")
    private Date updateTime;
    
    @Column(name = "version")
    private Long version;
    
    @Column(name = "remark")
    private String remark;
    
    @Column(name = "date_sign")
    private String dateSign;
    
    /**
     * rowId is an Integer column separate from the id key; neither is derived from the other here.
     */
    @Column(name = "row_id")
    private Integer rowId;
    
    @Column(name = "frequency_desc")
    private String frequencyDesc;
    
    @Column(name = "frequency_code")
    private String frequencyCode;
    
    /**
     * frequencyRate is stored as given and is not derived from frequencyCode or frequencyDesc, so
     * whoever sets the three must keep them consistent.
     */
    @Column(name = "frequency_rate")
    private Double frequencyRate;
    
    /**
     * No length limit is enforced here, so this String may hold more than one character.
     */
    @Column(name = "hospital_name_first_letter")
    private String hospitalNameFirstLetter;
    
    public String getDrugFrequencyId() {
        return drugFrequencyId;
    }
    
    public Date getCreateTime() {
        return createTime;
    }
    
    public Date getUpdateTime() {
        return updateTime;
    }
    
    /**
     * Returns null when no version is stored; unboxing that into a long throws
     * NullPointerException.
     */
    public Long getVersion() {
        return version;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public String getDateSign() {
        return dateSign;
    }
    
    public Integer getRowId() {
        return rowId;
    }
    
    public String getFrequencyDesc() {
        return frequencyDesc;
    }
    
    public String getFrequencyCode() {
        return frequencyCode;
    }
    
    public Double getFrequencyRate() {
        return frequencyRate;
    }
    
    public String getHospitalNameFirstLetter() {
        return hospitalNameFirstLetter;
    }
    
    public void setDrugFrequencyId(String drugFrequencyId) {
        this.drugFrequencyId = drugFrequencyId;
    }
    
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
    
    public void setVersion(Long version) {
        this.version = version;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public void setDateSign(String dateSign) {
        this.dateSign = dateSign;
    }
    
    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }
    
    public void setFrequencyDesc(String frequencyDesc) {
        this.frequencyDesc = frequencyDesc;
    }
    
    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }
    
    public void setFrequencyRate(Double frequencyRate) {
        this.frequencyRate = frequencyRate;
    }
    
    public void setHospitalNameFirstLetter(String hospitalNameFirstLetter) {
        this.hospitalNameFirstLetter = hospitalNameFirstLetter;
    }
}
