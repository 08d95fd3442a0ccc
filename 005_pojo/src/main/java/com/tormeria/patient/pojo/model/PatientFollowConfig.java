/*
 * Holds one row of ps_patient_follow_config, a follow-up rule. Its integer codes say what kind of
 * follow-up it is, what fires it, when and for how long, and to whom the work goes. Each field
 * maps to the column named in its @Column annotation. The @ApiModelProperty texts list the allowed
 * codes for API readers. Every getter and setter reads or writes one field directly, so any range
 * check on a code must live in the code that fills or reads the object.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_patient_follow_config")
public class PatientFollowConfig {
    /**
     * Primary key in the id column; the IDENTITY strategy marks it as assigned by the database on
     * insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private String patientFollowConfigId;
    @Column(name = "create_time")
    private Date createTime;
    /**
     * Person who entered the rule, per its API description, held as a plain string.
     */
    @Column(name = "create_person")
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @Column(name = "update_time")
    private Date updateTime;
    /**
     * Follow-up kind: 1 after the patient buys medicine, 2 when the medication runs out, 3 when
     * the patient has dropped the medication. As a boxed Integer it is null when unset, so compare
     * with equals or check for null before unboxing.
     */
    @Column(name = "follow_type")
    @ApiModelProperty(value = "回访类型[1.患者购药后|2.患者用药到期|3.患者用药脱落回访]")
    private Integer followType;
    /**
     * How the rule fires: 1 on prescription dispensing, 2 when last month's medication ran out and
     * the current month is a repurchase.
     */
    @Column(name = "trigger_mode")
    @ApiModelProperty(value = "触发方式[1.处方调配触发|2.上月用药到期且当月为复购]")
    private Integer triggerMode;
    /**
     * Scenario codes are two-digit and not contiguous: 11 after purchase, 20 before expiry, 21
     * after expiry, 30 monthly. Code that branches on them should name each value, since a range
     * such as 11 to 30 also admits numbers with no meaning.
     */
    @Column(name = "trigger_scenario")
    @ApiModelProperty(value = "触发场景[11.购药后|20.用药到期前、21.用药到期后|30.每月]")
    private Integer triggerScenario;
    /**
     * Trigger date kept as an Integer rather than a Date, so its unit and reference point come
     * from the code that evaluates the rule.
     */
    @Column(name = "trigger_time")
    @ApiModelProperty(value = "触发日期")
    private Integer triggerTime;
    /**
     * Assignment priority; the only documented code is 1, the person who entered the prescription.
     */
    @Column(name = "assign_priority")
    @ApiModelProperty(value = "分配优先级[1.处方录入人员]")
    private Integer assignPriority;
    /**
     * Duration of the cycle as a bare number; no unit is attached here.
     */
    @Column(name = "duration")
    @ApiModelProperty(value = "持续周期")
    private Integer duration;
    /**
     * Row state: -1 invalid, 1 enabled, 2 closed. Neither 0 nor null matches any documented state.
     */
    @Column(name = "status")
    @ApiModelProperty(value = "数据状态-1：无效1：已开启2：已关闭")
    private Integer status;
    @Column(name = "pharmaceutical_id")
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;
    /**
     * Id of the special item the rule covers, for example a test item's id. The column is spelled
     * totalIds exactly, unlike its snake_case neighbours, and must keep that spelling to match the
     * table.
     */
    @Column(name = "totalIds")
    @ApiModelProperty(value = "专项id 比如检测项目就是检测项目id")
    private String totalIds;
    /**
     * Trigger count, documented only as the number of triggers.
     */
    @Column(name = "trigger_count")
    @ApiModelProperty(value = "触发次数")
    private Integer triggerCount;

    public String getPatientFollowConfigId() {
        return patientFollowConfigId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getFollowType() {
        return followType;
    }

    public Integer getTriggerMode() {
        return triggerMode;
    }

    public Integer getTriggerScenario() {
        return triggerScenario;
    }

    public Integer getTriggerTime() {
        return triggerTime;
    }

    public Integer getAssignPriority() {
        return assignPriority;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public String getTotalIds() {
        return totalIds;
    }

    public Integer getTriggerCount() {
        return triggerCount;
    }

    public void setPatientFollowConfigId(String patientFollowConfigId) {
        this.patientFollowConfigId = patientFollowConfigId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setFollowType(Integer followType) {
        this.followType = followType;
    }

    public void setTriggerMode(Integer triggerMode) {
        this.triggerMode = triggerMode;
    }

    public void setTriggerScenario(Integer triggerScenario) {
        this.triggerScenario = triggerScenario;
    }

    public void setTriggerTime(Integer triggerTime) {
        this.triggerTime = triggerTime;
    }

    public void setAssignPriority(Integer assignPriority) {
        this.assignPriority = assignPriority;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setTotalIds(String totalIds) {
        this.totalIds = totalIds;
    }

    public void setTriggerCount(Integer triggerCount) {
        this.triggerCount = triggerCount;
    }
}
