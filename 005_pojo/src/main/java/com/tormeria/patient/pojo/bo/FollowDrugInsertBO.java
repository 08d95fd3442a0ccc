/*
 * Request object for adding follow-up drugs: one creator, status, node and brand id, plus timing
 * settings, held alongside a list of drug ids. Unlike the other BO types here it extends no model,
 * is not Serializable and has no null-exclusion annotation, so its JSON form follows the mapper's
 * own defaults. The timing values come in three start-day and duration-day pairs, keyed to
 * medication expiry, purchase and dropout.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("增加回访药品")
public class FollowDrugInsertBO {

    @ApiModelProperty(name = "录入人员")
    private String createPerson;
    /**
     * Ids are Strings; the class holds one set of settings for the whole list, so no setting here
     * can differ per drug.
     */
    @ApiModelProperty("药品id列表")
    private List<String> drugIdList;
    /**
     * node and status are bare Integer codes whose values are not defined in this class.
     */
    @ApiModelProperty("节点")
    private Integer node;
    @ApiModelProperty("数据状态")
    private Integer status;

    @ApiModelProperty("品牌id")
    private String pharmaceuticalId;

    /**
     * An Integer code chosen by callers; this class does not limit which values are allowed.
     */
    @ApiModelProperty("用药到期类型")
    private Integer medicalExpireType;
    /**
     * Each start and duration value is a separate boxed Integer, so either can be null while the
     * other is set, and nothing here checks for negatives.
     */
    @ApiModelProperty("用药到期开始天数")
    private Integer medicalExpireDay;
    @ApiModelProperty("用药到期持续天数")
    private Integer medicalDurationDay;

    /**
     * Same start-and-duration layout as the expiry pair, counted from purchase.
     */
    @ApiModelProperty("购药后开始天数")
    private Integer buyDrugDay;
    @ApiModelProperty("购药后持续天数")
    private Integer buyDrugDurationDay;

    /**
     * Same layout again, for the dropout case.
     */
    @ApiModelProperty("脱落后开始天数")
    private Integer fallMedicalExpireDay;
    @ApiModelProperty("脱落后持续天数")
    private Integer fallMedicalDurationDay;

    public String getCreatePerson() {
        return createPerson;
    }

    public List<String> getDrugIdList() {
        return drugIdList;
    }

    public Integer getNode() {
        return node;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public Integer getMedicalExpireType() {
        return medicalExpireType;
    }

    public Integer getMedicalExpireDay() {
        return medicalExpireDay;
    }

    public Integer getMedicalDurationDay() {
        return medicalDurationDay;
    }

    public Integer getBuyDrugDay() {
        return buyDrugDay;
    }

    public Integer getBuyDrugDurationDay() {
        return buyDrugDurationDay;
    }

    public Integer getFallMedicalExpireDay() {
        return fallMedicalExpireDay;
    }

    public Integer getFallMedicalDurationDay() {
        return fallMedicalDurationDay;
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
