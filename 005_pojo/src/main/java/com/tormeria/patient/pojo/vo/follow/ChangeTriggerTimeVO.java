/*
 * Request that changes only the trigger time, and optionally the trigger count, of one follow-up
 * configuration identified by patientFollowConfigId.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("变更回访时间请求")
public class ChangeTriggerTimeVO {

    @ApiModelProperty("id")
    @NotBlank(message = "编号不能为空")
    private String patientFollowConfigId;
    /**
     * The constraints combine: null fails NotNull, while Min and Max treat null as valid; 0 fails
     * the minimum, 366 fails the maximum, and both 1 and 365 pass.
     */
    @ApiModelProperty("触发日期")
    @Min(value = 1, message = "最小1天")
    @Max(value = 365, message = "最大365天")
    @NotNull(message = "触发日期不能空")
    private Integer triggerTime;

    /**
     * 触发次数
     */
    @ApiModelProperty("触发次数")
    private Integer triggerCount;

    public String getPatientFollowConfigId() {
        return patientFollowConfigId;
    }

    public Integer getTriggerTime() {
        return triggerTime;
    }

    /**
     * No constraint applies to triggerCount, so this returns null when the caller omits it.
     */
    public Integer getTriggerCount() {
        return triggerCount;
    }

    public void setPatientFollowConfigId(String patientFollowConfigId) {
        this.patientFollowConfigId = patientFollowConfigId;
    }

    public void setTriggerTime(Integer triggerTime) {
        this.triggerTime = triggerTime;
    }

    public void setTriggerCount(Integer triggerCount) {
        this.triggerCount = triggerCount;
    }
}
