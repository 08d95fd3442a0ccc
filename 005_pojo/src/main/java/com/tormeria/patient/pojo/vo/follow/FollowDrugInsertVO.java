/*
 * Request model for adding drugs to the follow-up configuration, per its Swagger label. It carries
 * a list of drug ids, a single drug id, a brand id, node and status values, three on/off switches
 * and a business type. It also holds three pairs of start-day and duration-day settings. It holds
 * no logic: values come in through the setters or request binding and go out through the matching
 * getters. The only constraint declared is the not-null check on drugIdList, and it takes effect
 * only when the object is passed through Bean Validation.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * The Swagger label only names the model in generated API documentation; it has no effect on
 * binding or validation.
 */
@ApiModel("增加回访药品")
public class FollowDrugInsertVO {
    /**
     * Stored as a free-form string; nothing in this class fills it in, so it stays null unless the
     * request or the caller sets it.
     */
    @ApiModelProperty(name="录入人员")
    private String createPerson;

    /**
     * 药品id列表
     */
    @ApiModelProperty("药品id列表")
    @NotNull(message = "药品列表不能空")
    private List<String> drugIdList;

    /**
     * Boxed Integer like every numeric field here, so a value absent from the request stays null
     * rather than 0; unboxing it into an int without a null check throws NullPointerException.
     */
    @ApiModelProperty("节点")
    private Integer node;

    /**
     * No range of status values is enforced in this class; any Integer, or null, is accepted.
     */
    @ApiModelProperty("数据状态")
    private Integer status;

    @ApiModelProperty("品牌id")
    private String pharmaceuticalId;
    /**
     * 用药指导开关
     */
    private Integer drugGuideSwitch;
    /**
     * 复购开关
     */
    private Integer rebuySwitch;
    /**
     * 业务类型
     */
    private Integer businessType;

    /**
     * A single drug id kept alongside drugIdList; the two are independent fields and nothing here
     * keeps them consistent.
     */
    private String drugId;

    private Integer overDoseSwitch;

    /**
     * 用药到期类型
     */
    @ApiModelProperty("用药到期类型")
    private Integer medicalExpireType;
    /**
     * 用药到期开始天数
     */
    @ApiModelProperty("用药到期开始天数")
    private Integer medicalExpireDay;
    /**
     * 用药到期持续天数
     */
    @ApiModelProperty("用药到期持续天数")
    private Integer medicalDurationDay;
    /**
     * 购药后开始天数
     */
    @ApiModelProperty("购药后开始天数")
    private Integer buyDrugDay;
    /**
     * 购药后持续天数
     */
    @ApiModelProperty("购药后持续天数")
    private Integer buyDrugDurationDay;
    /**
     * 脱落后开始天数
     */
    @ApiModelProperty("脱落后开始天数")
    private Integer fallMedicalExpireDay;
    /**
     * 脱落后持续天数
     */
    @ApiModelProperty("脱落后持续天数")
    private Integer fallMedicalDurationDay;

    /**
     * None of these accessors applies a default, so every getter can return null for a value the
     * request omitted.
     */
    public String getCreatePerson() {
        return this.createPerson;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * every holder of this object.
     */
    public List<String> getDrugIdList() {
        return this.drugIdList;
    }

    public Integer getNode() {
        return this.node;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getPharmaceuticalId() {
        return this.pharmaceuticalId;
    }

    public Integer getDrugGuideSwitch() {
        return this.drugGuideSwitch;
    }

    public Integer getRebuySwitch() {
        return this.rebuySwitch;
    }

    public Integer getBusinessType() {
        return this.businessType;
    }

    public String getDrugId() {
        return this.drugId;
    }

    public Integer getOverDoseSwitch() {
        return this.overDoseSwitch;
    }

    public Integer getMedicalExpireType() {
        return this.medicalExpireType;
    }

    public Integer getMedicalExpireDay() {
        return this.medicalExpireDay;
    }

    public Integer getMedicalDurationDay() {
        return this.medicalDurationDay;
    }

    public Integer getBuyDrugDay() {
        return this.buyDrugDay;
    }

    public Integer getBuyDrugDurationDay() {
        return this.buyDrugDurationDay;
    }

    public Integer getFallMedicalExpireDay() {
        return this.fallMedicalExpireDay;
    }

    public Integer getFallMedicalDurationDay() {
        return this.fallMedicalDurationDay;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setDrugIdList(List<String> drugIdList) {
        this.drugIdList = drugIdList;
    }

    public void setNode(Integer node) {
        this.node = node;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setDrugGuideSwitch(Integer drugGuideSwitch) {
        this.drugGuideSwitch = drugGuideSwitch;
    }

    public void setRebuySwitch(Integer rebuySwitch) {
        this.rebuySwitch = rebuySwitch;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setOverDoseSwitch(Integer overDoseSwitch) {
        this.overDoseSwitch = overDoseSwitch;
    }

    public void setMedicalExpireType(Integer medicalExpireType) {
        this.medicalExpireType = medicalExpireType;
    }

    public void setMedicalExpireDay(Integer medicalExpireDay) {
        this.medicalExpireDay = medicalExpireDay;
    }

    public void setMedicalDurationDay(Integer medicalDurationDay) {
        this.medicalDurationDay = medicalDurationDay;
    }

    public void setBuyDrugDay(Integer buyDrugDay) {
        this.buyDrugDay = buyDrugDay;
    }

    public void setBuyDrugDurationDay(Integer buyDrugDurationDay) {
        this.buyDrugDurationDay = buyDrugDurationDay;
    }

    public void setFallMedicalExpireDay(Integer fallMedicalExpireDay) {
        this.fallMedicalExpireDay = fallMedicalExpireDay;
    }

    public void setFallMedicalDurationDay(Integer fallMedicalDurationDay) {
        this.fallMedicalDurationDay = fallMedicalDurationDay;
    }
}
