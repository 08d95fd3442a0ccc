/*
 * Maps one row of the ps_contract_config table onto a mutable bean: each field is bound by a
 * javax.persistence @Column annotation to a column, and every getter and setter reads or writes
 * its field directly, with no checks, defaults or derived values. The status, type, repeat,
 * unlock, coupon and step settings are boxed Integers, so an empty column arrives as null, not
 * zero. The key uses the IDENTITY strategy, so its value comes from the database's identity column
 * when a row is inserted.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_contract_config")
public class ContractConfig {
    /**
     * With the IDENTITY strategy the key value is produced by the database's identity column at
     * insert time, not chosen by the caller.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Nothing in this class sets createTime or updateTime; they hold whatever the caller supplies
     * or the loaded row contains.
     */
    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "status")
    private Integer status;

    @Column(name = "contract_cover")
    private String contractCover;

    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    @Column(name = "contract_class_id")
    private String contractClassId;

    @Column(name = "activtiy_type")
    private Integer activtiyType;

    /**
     * activityStartTime and activityEndTime are set independently; the class does not check that
     * the start comes before the end, and either may be null.
     */
    @Column(name = "activity_start_time")
    private Date activityStartTime;

    @Column(name = "activity_end_time")
    private Date activityEndTime;

    @Column(name = "manufactor_name")
    private String manufactorName;

    @Column(name = "repeat_status")
    private Integer repeatStatus;

    @Column(name = "contract_name")
    private String contractName;

    /**
     * repeatCount and repeatStatus are separate columns with no link enforced here, and a null
     * repeatCount is not the same as zero.
     */
    @Column(name = "repeat_count")
    private Integer repeatCount;

    @Column(name = "contract_type")
    private Integer contractType;

    @Column(name = "unlock_type")
    private Integer unlockType;

    @Column(name = "contract_status")
    private Integer contractStatus;

    @Column(name = "coupon_invalid")
    private Integer couponInvalid;

    /**
     * Like the other coded settings, step is a boxed Integer, so unboxing a null step into an int
     * throws NullPointerException.
     */
    @Column(name = "step")
    private Integer step;
    
    /**
     * 获取编码
     *
     * @return
     */
    public Long getId() {
        return id;
    }
    
    /**
     * 获取创建时间
     *
     * @return
     */
    public Date getCreateTime() {
        return createTime;
    }
    
    /**
     * 获取更新时间
     *
     * @return
     */
    public Date getUpdateTime() {
        return updateTime;
    }
    
    /**
     * Returns the stored Integer as is, which is null when the status column was empty or never
     * set.
     */
    public Integer getStatus() {
        return status;
    }
    
    public String getContractCover() {
        return contractCover;
    }
    
    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }
    
    public String getContractClassId() {
        return contractClassId;
    }
    
    public Integer getActivtiyType() {
        return activtiyType;
    }
    
    /**
     * Returns the same Date object the field holds, so changing it through the returned reference
     * also changes this record's activity start time.
     */
    public Date getActivityStartTime() {
        return activityStartTime;
    }
    
    public Date getActivityEndTime() {
        return activityEndTime;
    }
    
    public String getManufactorName() {
        return manufactorName;
    }
    
    public Integer getRepeatStatus() {
        return repeatStatus;
    }
    
    public String getContractName() {
        return contractName;
    }
    
    public Integer getRepeatCount() {
        return repeatCount;
    }
    
    public Integer getContractType() {
        return contractType;
    }
    
    public Integer getUnlockType() {
        return unlockType;
    }
    
    public Integer getContractStatus() {
        return contractStatus;
    }
    
    public Integer getCouponInvalid() {
        return couponInvalid;
    }
    
    public Integer getStep() {
        return step;
    }
    
    /**
     * 设置编码
     *
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }
    
    /**
     * 设置创建时间
     *
     * @param createTime
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    
    /**
     * 设置更新时间
     *
     * @param updateTime
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
    
    /**
     * Each setter in this class stores its argument unchanged, null included, with no range or
     * code check.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    public void setContractCover(String contractCover) {
        this.contractCover = contractCover;
    }
    
    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }
    
    public void setContractClassId(String contractClassId) {
        this.contractClassId = contractClassId;
    }
    
    public void setActivtiyType(Integer activtiyType) {
        this.activtiyType = activtiyType;
    }
    
    public void setActivityStartTime(Date activityStartTime) {
        this.activityStartTime = activityStartTime;
    }
    
    public void setActivityEndTime(Date activityEndTime) {
        this.activityEndTime = activityEndTime;
    }
    
    public void setManufactorName(String manufactorName) {
        this.manufactorName = manufactorName;
    }
    
    public void setRepeatStatus(Integer repeatStatus) {
        this.repeatStatus = repeatStatus;
    }
    
    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
    
    public void setRepeatCount(Integer repeatCount) {
        this.repeatCount = repeatCount;
    }
    
    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }
    
    public void setUnlockType(Integer unlockType) {
        this.unlockType = unlockType;
    }
    
    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }
    
    public void setStep(Integer step) {
        this.step = step;
    }
    
    public void setCouponInvalid(Integer couponInvalid) {
        this.couponInvalid = couponInvalid;
    }
    
}
