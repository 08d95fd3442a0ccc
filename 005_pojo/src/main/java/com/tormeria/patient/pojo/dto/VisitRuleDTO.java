/*
 * Holds one follow-up rule for a testing item and the brand it belongs to, passed around as a
 * plain data holder. Every field is nullable, and nothing here validates the values or relates
 * them to each other. The accessors and toString are written out by hand, which Lombok's @Data
 * then leaves alone while still adding equals and hashCode over all eleven fields.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 随访规则信息
 */
@Data
public class VisitRuleDTO {

    /**
     * ruleId identifies the rule itself, while itemId identifies the checked item the rule applies
     * to; code and item are labelled as a number and the item name.
     */
    @ApiModelProperty(value = "规则ID")
    private String ruleId;

    @ApiModelProperty(value = "检测项ID")
    private String itemId;

    @ApiModelProperty(value = "编号")
    private String code;

    @ApiModelProperty(value = "检测项目")
    private String item;

    /**
     * The four Integer codes below have no values defined in this class, so their meaning comes
     * from whoever fills them.
     */
    @ApiModelProperty(value = "回访类型")
    private Integer followType;

    @ApiModelProperty(value = "触发方式")
    private Integer triggerMode;

    @ApiModelProperty(value = "触发场景")
    private Integer triggerScenario;

    @ApiModelProperty(value = "触发日期")
    private Integer triggerTime;

    @ApiModelProperty(value = "分配优先级")
    private Integer assignPriority;

    /**
     * assignPriority and duration are plain numbers with no range check, so zero or negative
     * values pass through unchanged.
     */
    @ApiModelProperty(value = "持续周期")
    private Integer duration;

    /**
     * Despite its name, this field is labelled as the brand ID.
     */
    @ApiModelProperty(value = "品牌ID")
    private String pharmaceuticalId;

    public String getRuleId() {
        return ruleId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCode() {
        return code;
    }

    public String getItem() {
        return item;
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

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItem(String item) {
        this.item = item;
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

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order through their getters, so a field added
        // later must be appended here by hand to appear in logs.
        return "VisitRuleDTO(ruleId=" + getRuleId() +
                ", itemId=" + getItemId() +
                ", code=" + getCode() +
                ", item=" + getItem() +
                ", followType=" + getFollowType() +
                ", triggerMode=" + getTriggerMode() +
                ", triggerScenario=" + getTriggerScenario() +
                ", triggerTime=" + getTriggerTime() +
                ", assignPriority=" + getAssignPriority() +
                ", duration=" + getDuration() +
                ", pharmaceuticalId=" + getPharmaceuticalId() +
                ")";
    }
}
