/*
 * Request body for changing an existing follow-up configuration, addressed by
 * patientFollowConfigId and carrying the full set of trigger settings. Plain getters and setters
 * expose every field. The Bean Validation annotations take effect only when a validator runs on
 * the object.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * The ApiModel title is what Swagger shows for this request type, and each constraint message is
 * the text returned when that constraint fails.
 */
@ApiModel("变更回访配置请求")
public class ChangeFollowConfigVO {

    /**
     * NotBlank rejects null, empty and whitespace-only ids, while the NotNull checks on the
     * Integer fields reject only null.
     */
    @ApiModelProperty("id")
    @NotBlank(message = "编号不能为空")
    private String patientFollowConfigId;
    /**
     * 回访类型[1.患者购药后|2.患者用药到期|3.患者用药脱落回访|4.药事回访-用药指导|5.药事回访-复购提醒]
     */
    @ApiModelProperty("回访类型[1.患者购药后|2.患者用药到期|3.患者用药脱落回访|4.药事回访-用药指导|5.药事回访-复购提醒]")
    @NotNull(message = "回访类型不能空")
    private Integer followType;
    /**
     * 触发方式[1.处方调配触发|2.上月用药到期且当月为复购]
     */
    @ApiModelProperty("触发方式[1.处方调配触发|2.上月用药到期且当月为复购]")
    @NotNull(message = "触发方式不能空")
    private Integer triggerMode;
    /**
     * 触发场景
     * [10.购药前、11.购药后|20.用药到期前、21.用药到期后|30.每月]
     */
    @ApiModelProperty("触发场景[10.购药前、11.购药后|20.用药到期前、21.用药到期后|30.每月]")
    @NotNull(message = "触发场景不能空")
    private Integer triggerScenario;
    /**
     * Only presence is checked here; the 1 to 365 day range is declared on ChangeTriggerTimeVO,
     * not on this class, so a value such as 0 or 400 passes validation of this request.
     */
    @ApiModelProperty("触发日期")
    @NotNull(message = "触发日期不能空")
    private Integer triggerTime;
    /**
     * 分配优先级[1.处方录入人员| 2.患者]
     */
    @ApiModelProperty("分配优先级[1.处方录入人员| 2.患者]")
    @NotNull(message = "分配优先级不能空")
    private Integer assignPriority;
    /**
     * 持续周期
     */
    @ApiModelProperty("持续周期")
    @NotNull(message = "持续周期不能空")
    private Integer duration;
    /**
     * 触发次数
     */
    @ApiModelProperty("触发次数")
    private Integer triggerCount;

    public String getPatientFollowConfigId() {
        return patientFollowConfigId;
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

    /**
     * triggerCount is the only trigger setting without a NotNull constraint, so this getter can
     * return null even after the request has been validated.
     */
    public Integer getTriggerCount() {
        return triggerCount;
    }

    public void setPatientFollowConfigId(String patientFollowConfigId) {
        this.patientFollowConfigId = patientFollowConfigId;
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

    public void setTriggerCount(Integer triggerCount) {
        this.triggerCount = triggerCount;
    }
}
