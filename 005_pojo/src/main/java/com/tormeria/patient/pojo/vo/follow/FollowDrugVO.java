/*
 * Query model for the drug follow-up configuration, per its Swagger label. It combines paging
 * values, a single-record id for detail lookups, and search filters: product name, drug id list,
 * manufacturer, drug category, business type and the three switches. It also carries the same
 * expiry, post-purchase and post-dropout day settings as FollowDrugInsertVO. No field has a
 * default or a validation constraint, so each one stays null unless the request or the caller sets
 * it.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("回访配置请求")
public class FollowDrugVO {

    /**
     * Page number and page size have no defaults or bounds here; a missing, zero or negative value
     * is stored exactly as given.
     */
    @ApiModelProperty("当前页")
    private Integer pageIndex;
    @ApiModelProperty("页容量")
    private Integer pageSize;
    @ApiModelProperty("药品名称")
    private String productName;
    /**
     * A null list and an empty list stay distinct values; this class never turns one into the
     * other.
     */
    @ApiModelProperty("药品id串")
    private List<String> drugIds;
    @ApiModelProperty("生产企业")
    private String manufacturer;
    /**
     * Business type is a plain Integer filter with no allowed range declared here.
     */
    @ApiModelProperty("业务类型")
    private Integer businessType;
    /**
     * 用药指导开关
     */
    @ApiModelProperty("用药指导开关")
    private Integer drugGuideSwitch;
    /**
     * 复购开关
     */
    @ApiModelProperty("复购开关")
    private Integer rebuySwitch;

    /**
     * Unlike in FollowDrugUpdateSwitchVO, this switch and the two above it may be null, so a query
     * can leave any of them unset.
     */
    @ApiModelProperty("过药回访开关")
    private Integer overDoseSwitch;

    /**
     * Drug category is a String here, while businessType is an Integer; a caller must not mix the
     * two up when building a filter.
     */
    @ApiModelProperty("药品分类")
    private String drugCategory;

    /**
     * Carries no Swagger description. It still binds from a request body through its setter, like
     * any other field.
     */
    private String userId;

    /**
     * 回访药品id【查询详情】
     */
    @ApiModelProperty("回访药品id【查询详情】")
    private Integer id;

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
     * Accessors return fields directly; getDrugIds hands back the stored list itself, not a copy.
     */
    public Integer getPageIndex() {
        return this.pageIndex;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public String getProductName() {
        return this.productName;
    }

    public List<String> getDrugIds() {
        return this.drugIds;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public Integer getBusinessType() {
        return this.businessType;
    }

    public Integer getDrugGuideSwitch() {
        return this.drugGuideSwitch;
    }

    public Integer getRebuySwitch() {
        return this.rebuySwitch;
    }

    public Integer getOverDoseSwitch() {
        return this.overDoseSwitch;
    }

    public String getDrugCategory() {
        return this.drugCategory;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * The id is an Integer here, while the drug ids in drugIds and in FollowDrugInsertVO are
     * Strings, so moving a value between them needs an explicit parse or toString.
     */
    public Integer getId() {
        return this.id;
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

    /**
     * Setters store their arguments unchanged, with no range or null checks, so a zero or negative
     * page size is kept as sent.
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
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

    public void setOverDoseSwitch(Integer overDoseSwitch) {
        this.overDoseSwitch = overDoseSwitch;
    }

    public void setDrugCategory(String drugCategory) {
        this.drugCategory = drugCategory;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(Integer id) {
        this.id = id;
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
