/*
 * Carries the paging and filter parameters for querying drug compatibility taboo records, with two
 * ways in. One is the separate ingredient, taboo and source fields. The other is a single search
 * string, sent when the call comes from the mini program. Every field is a nullable boxed or
 * String value with a plain getter and setter, and nothing here enforces which set of fields is
 * filled.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 禁忌查询
 * </p>
 *
 */
@ApiModel("禁忌查询")
public class DrugCompatibilityTabooVO {

    /**
     * Paging values have no defaults; they stay null unless the client sends them.
     */
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    @ApiModelProperty(value = "药品成分")
    private String drugPharmaceuticalIngredients;
    @ApiModelProperty(value = "配伍禁忌")
    private String drugCompatibilityTaboo;
    @ApiModelProperty(value = "资料来源")
    private String drugSourceOfInformation;

    /**
     * Boxed Integer, so an omitted flag stays null, which the annotation counts the same as 0.
     */
    @ApiModelProperty(value = "小程序调用flag： 1 是 0 null否")
    private Integer smallFlag;
    /**
     * Single search string paired with smallFlag, separate from the three per-column filters
     * above.
     */
    @ApiModelProperty(value = "小程序搜索条件")
    private String search;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getDrugPharmaceuticalIngredients() {
        return drugPharmaceuticalIngredients;
    }

    public String getDrugCompatibilityTaboo() {
        return drugCompatibilityTaboo;
    }

    public String getDrugSourceOfInformation() {
        return drugSourceOfInformation;
    }

    public Integer getSmallFlag() {
        return smallFlag;
    }

    public String getSearch() {
        return search;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setDrugPharmaceuticalIngredients(String drugPharmaceuticalIngredients) {
        this.drugPharmaceuticalIngredients = drugPharmaceuticalIngredients;
    }

    public void setDrugCompatibilityTaboo(String drugCompatibilityTaboo) {
        this.drugCompatibilityTaboo = drugCompatibilityTaboo;
    }

    public void setDrugSourceOfInformation(String drugSourceOfInformation) {
        this.drugSourceOfInformation = drugSourceOfInformation;
    }

    public void setSmallFlag(Integer smallFlag) {
        this.smallFlag = smallFlag;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
