/*
 * Holds a follow-up configuration query: a brand id, a follow-up type as text, a list of follow-up
 * types as Integers, a totalIds string and an integer status. Three constructors cover an empty
 * instance, the type with the brand id, and those two plus totalIds.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 回访任务-配置
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientFollowConfigQO implements Serializable {

    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;

    @ApiModelProperty(value = "回访类型[1.患者购药后|2.患者用药到期|3.患者用药脱落回访|4.药事回访-用药指导|5.药事回访-复购提醒]")
    private String followType;

    /**
     * Holds types as Integers while followType is a String, so comparing the two needs a
     * conversion.
     */
    @ApiModelProperty(value = "回访类型")
    private List<Integer> followTypeList;

    private String totalIds;

    @ApiModelProperty(value = "数据状态 -1：无效 1： 已开启 2：已关闭")
    private Integer status;

    /**
     * Kept explicit because declaring the other constructors removes Java's implicit no-argument
     * one, which Jackson and other bean tools use to build instances.
     */
    public PatientFollowConfigQO() {
    }

    /**
     * Takes followType first and pharmaceuticalId second, the reverse of the field order; both are
     * Strings, so swapped arguments still compile.
     */
    public PatientFollowConfigQO(String followType, String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
        this.followType = followType;
    }

    public PatientFollowConfigQO(String followType, String pharmaceuticalId, String totalIds) {
        this.pharmaceuticalId = pharmaceuticalId;
        this.followType = followType;
        this.totalIds = totalIds;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public String getFollowType() {
        return followType;
    }

    public List<Integer> getFollowTypeList() {
        return followTypeList;
    }

    public String getTotalIds() {
        return totalIds;
    }

    public Integer getStatus() {
        return status;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public void setFollowTypeList(List<Integer> followTypeList) {
        this.followTypeList = followTypeList;
    }

    public void setTotalIds(String totalIds) {
        this.totalIds = totalIds;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
