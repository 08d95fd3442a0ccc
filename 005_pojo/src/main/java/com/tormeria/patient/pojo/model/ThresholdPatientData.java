/*
 * Represents one measured indicator value for a patient, mapped by the javax.persistence
 * annotations onto ps_threshold_patient_data and described for API documentation through
 * ApiModelProperty. One measurement entry can span several rows: rows that share uuid belong
 * together, each carrying one quotaId under a quotaParentId with its own value and flag. Patient,
 * store and entering-staff names are stored next to their ids, so a row can be shown without
 * further lookups. All accessors only read or overwrite fields, so the flag and status codes
 * documented on the fields are not enforced in this class.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 阈值管理/临界值指标相关数据
 */
@Table(name = "ps_threshold_patient_data")
public class ThresholdPatientData {
    /**
     * id
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "thresholdPatientDataId")
    private String thresholdPatientDataId;

    /**
     * 创建时间
     */
    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * 患者id
     */
    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * 患者姓名
     */
    @Column(name = "patient_name")
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 录入人员id
     */
    @Column(name = "create_person")
    @ApiModelProperty(value = "录入人员id")
    private String createPerson;

    /**
     * 录入人员名称
     */
    @Column(name = "create_name")
    @ApiModelProperty(value = "录入人员名称")
    private String createName;

    /**
     * 门店id
     */
    @Column(name = "store_id")
    @ApiModelProperty(value = "门店id")
    private String storeId;

    /**
     * 门店名称
     */
    @Column(name = "store_name")
    @ApiModelProperty(value = "门店名称")
    private String storeName;

    /**
     * 测量日期
     */
    @Column(name = "quota_day")
    @ApiModelProperty(value = "测量日期")
    private String quotaDay;

    /**
     * 父指标id
     */
    @Column(name = "quota_parent_id")
    @ApiModelProperty(value = "父指标id")
    private Integer quotaParentId;

    /**
     * 指标id
     */
    @Column(name = "quota_id")
    @ApiModelProperty(value = "指标id")
    private Integer quotaId;

    /**
     * 指标值
     */
    @Column(name = "quota_value")
    @ApiModelProperty(value = "指标值")
    private String quotaValue;

    /**
     * 相同的uuid表示相同的一条数据
     */
    @Column(name = "uuid")
    @ApiModelProperty(value = "相同的uuid表示相同的一条数据")
    private String uuid;

    /**
     * 指标异常标识1:正常2：异常
     */
    @Column(name = "exception_flag")
    @ApiModelProperty(value = "指标异常标识1:正常2：异常")
    private Integer exceptionFlag;

    /**
     * 指标标识名称
     */
    @Column(name = "quota_flag_name")
    @ApiModelProperty(value = "指标标识名称")
    private String quotaFlagName;

    /**
     * 数据状态-1：无效1：正常
     */
    @Column(name = "status")
    @ApiModelProperty(value = "数据状态-1：无效1：正常")
    private Integer status;

    /**
     * 获取id
     *
     * @return id
     */
    public String getThresholdPatientDataId() {
        // Returned as stored; null until a caller sets it or a value is written back after insert.
        return thresholdPatientDataId;
    }

    /**
     * 获取创建时间
     *
     * @return createTime
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 获取更新时间
     *
     * @return updateTime
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取患者id
     *
     * @return patientId
     */
    public String getPatientId() {
        // patientName is kept beside this id; nothing here keeps the two consistent if either
        // changes.
        return patientId;
    }

    /**
     * 获取患者姓名
     *
     * @return patientName
     */
    public String getPatientName() {
        return patientName;
    }

    /**
     * 获取录入人员id
     *
     * @return createPerson
     */
    public String getCreatePerson() {
        return createPerson;
    }

    /**
     * 获取录入人员名称
     *
     * @return createName
     */
    public String getCreateName() {
        return createName;
    }

    /**
     * 获取门店id
     *
     * @return storeId
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * 获取门店名称
     *
     * @return storeName
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * 获取测量日期
     *
     * @return quotaDay
     */
    public String getQuotaDay() {
        // The day is a String, not a Date, so sorting or range filtering on it works only if every
        // writer uses one fixed, zero-padded format.
        return quotaDay;
    }

    /**
     * 获取父指标id
     *
     * @return quotaParentId
     */
    public Integer getQuotaParentId() {
        // Together with quotaId this places the value in a two-level indicator hierarchy; both are
        // Integer, so either may be null.
        return quotaParentId;
    }

    /**
     * 获取指标id
     *
     * @return quotaId
     */
    public Integer getQuotaId() {
        return quotaId;
    }

    /**
     * 获取指标值
     *
     * @return quotaValue
     */
    public String getQuotaValue() {
        // Readings are stored as text, so comparing them with a threshold needs parsing first; a
        // non-numeric string would fail at that point, not here.
        return quotaValue;
    }

    /**
     * 获取相同的uuid表示相同的一条数据
     *
     * @return uuid
     */
    public String getUuid() {
        // Grouping by this value rebuilds a full entry, for example three rows with the same uuid
        // and quotaIds 1, 2 and 3 make up one record.
        return uuid;
    }

    /**
     * 获取指标异常标识1:正常2：异常
     *
     * @return exceptionFlag
     */
    public Integer getExceptionFlag() {
        // Only codes 1 and 2 are documented; any other Integer, or null, passes through unchanged.
        return exceptionFlag;
    }

    /**
     * 获取指标标识名称
     *
     * @return quotaFlagName
     */
    public String getQuotaFlagName() {
        return quotaFlagName;
    }

    /**
     * 获取数据状态-1：无效1：正常
     *
     * @return status
     */
    public Integer getStatus() {
        // Because invalid is -1 rather than 0, a test such as status > 0 separates normal rows
        // from invalid ones.
        return status;
    }

    /**
     * 设置id
     *
     * @param thresholdPatientDataId id
     */
    public void setThresholdPatientDataId(String thresholdPatientDataId) {
        // Replaces the key outright; changing it on a loaded row makes it refer to a different
        // table row.
        this.thresholdPatientDataId = thresholdPatientDataId;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime 更新时间
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置患者id
     *
     * @param patientId 患者id
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * 设置患者姓名
     *
     * @param patientName 患者姓名
     */
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * 设置录入人员id
     *
     * @param createPerson 录入人员id
     */
    public void setCreatePerson(String createPerson) {
        // Sets only the id; createName has to be set separately to stay in step with it.
        this.createPerson = createPerson;
    }

    /**
     * 设置录入人员名称
     *
     * @param createName 录入人员名称
     */
    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * 设置门店id
     *
     * @param storeId 门店id
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 设置门店名称
     *
     * @param storeName 门店名称
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 设置测量日期
     *
     * @param quotaDay 测量日期
     */
    public void setQuotaDay(String quotaDay) {
        this.quotaDay = quotaDay;
    }

    /**
     * 设置父指标id
     *
     * @param quotaParentId 父指标id
     */
    public void setQuotaParentId(Integer quotaParentId) {
        this.quotaParentId = quotaParentId;
    }

    /**
     * 设置指标id
     *
     * @param quotaId 指标id
     */
    public void setQuotaId(Integer quotaId) {
        this.quotaId = quotaId;
    }

    /**
     * 设置指标值
     *
     * @param quotaValue 指标值
     */
    public void setQuotaValue(String quotaValue) {
        this.quotaValue = quotaValue;
    }

    /**
     * 设置相同的uuid表示相同的一条数据
     *
     * @param uuid 相同的uuid表示相同的一条数据
     */
    public void setUuid(String uuid) {
        // Every row of one entry must get the same value here, or those rows no longer group
        // together.
        this.uuid = uuid;
    }

    /**
     * 设置指标异常标识1:正常2：异常
     *
     * @param exceptionFlag 指标异常标识1:正常2：异常
     */
    public void setExceptionFlag(Integer exceptionFlag) {
        // No validation: the 1/2 coding holds only if callers pass those values.
        this.exceptionFlag = exceptionFlag;
    }

    /**
     * 设置指标标识名称
     *
     * @param quotaFlagName 指标标识名称
     */
    public void setQuotaFlagName(String quotaFlagName) {
        this.quotaFlagName = quotaFlagName;
    }

    /**
     * 设置数据状态-1：无效1：正常
     *
     * @param status 数据状态-1：无效1：正常
     */
    public void setStatus(Integer status) {
        // Setting -1 marks the row invalid without removing it; any other value is also stored
        // unchecked.
        this.status = status;
    }
}
