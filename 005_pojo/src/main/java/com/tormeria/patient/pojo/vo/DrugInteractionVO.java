/*
 * Carries paging and filter parameters for looking up interactions between drug ingredients. A
 * caller either fills a pair of ingredient fields for a two-sided search, or sends one search
 * string with a flag for calls from the mini program. All fields are nullable and have plain
 * accessors, and nothing here makes either mode required.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 药品相互作用
 * </p>
 *
 */
@ApiModel("药品相互作用")
public class DrugInteractionVO {

    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    @ApiModelProperty(value = "药品成分")
    private String drugPharmaceuticalIngredients;
    /**
     * Second side of the ingredient pair; it is independent of the first and may be null on its
     * own.
     */
    @ApiModelProperty(value = "相互作用药品成分")
    private String drugInteractingComponent;

    /**
     * Boxed Integer, so an omitted flag stays null, which the annotation treats like 0.
     */
    @ApiModelProperty(value = "小程序调用flag： 1 是 0 null否")
    private Integer smallFlag;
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

    public String getDrugInteractingComponent() {
        return drugInteractingComponent;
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

    public void setDrugInteractingComponent(String drugInteractingComponent) {
        this.drugInteractingComponent = drugInteractingComponent;
    }

    public void setSmallFlag(Integer smallFlag) {
        this.smallFlag = smallFlag;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
