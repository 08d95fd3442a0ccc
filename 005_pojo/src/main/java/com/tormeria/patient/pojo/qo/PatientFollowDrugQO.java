/*
 * Carries drug filter values for follow-up work: a user id, a product name, a list of drug ids, a
 * manufacturer, a drug category, a business type, and three integer switches for medication
 * guidance, repurchase and over-dose follow-up. All fields are nullable and change only through
 * setters, with no defaults or checks.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientFollowDrugQO implements Serializable {

    /**
     * No Swagger description is attached, so API docs list this field without one.
     */
    private String userId;

    @ApiModelProperty(value = "药品名称")
    private String productName;

    /**
     * Stores whatever list reference is set, so later edits to that list by the caller show
     * through here.
     */
    @ApiModelProperty(value = "药品id串")
    private List<String> drugIds;

    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    @ApiModelProperty(value = "业务类型")
    private Integer businessType;

    /**
     * The three switches are Integers, so an unset switch is null rather than off, and Jackson
     * leaves it out of the JSON.
     */
    @ApiModelProperty(value = "用药指导开关")
    private Integer drugGuideSwitch;

    @ApiModelProperty(value = "复购开关")
    private Integer rebuySwitch;

    @ApiModelProperty(value = "药品分类")
    private String drugCategory;

    @ApiModelProperty(value = "过药回访开关")
    private Integer overDoseSwitch;

    public String getUserId() {
        return userId;
    }

    public String getProductName() {
        return productName;
    }

    public List<String> getDrugIds() {
        return drugIds;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public Integer getDrugGuideSwitch() {
        return drugGuideSwitch;
    }

    public Integer getRebuySwitch() {
        return rebuySwitch;
    }

    public String getDrugCategory() {
        return drugCategory;
    }

    public Integer getOverDoseSwitch() {
        return overDoseSwitch;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setDrugIds(List<String> drugIds) {
        this.drugIds = drugIds;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setDrugGuideSwitch(Integer drugGuideSwitch) {
        this.drugGuideSwitch = drugGuideSwitch;
    }

    public void setRebuySwitch(Integer rebuySwitch) {
        this.rebuySwitch = rebuySwitch;
    }

    public void setDrugCategory(String drugCategory) {
        this.drugCategory = drugCategory;
    }

    public void setOverDoseSwitch(Integer overDoseSwitch) {
        this.overDoseSwitch = overDoseSwitch;
    }
}
