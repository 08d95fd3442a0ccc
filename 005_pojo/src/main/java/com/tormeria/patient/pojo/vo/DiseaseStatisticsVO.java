/*
 * Carries the query parameters for a paged, searchable list of patient counts by disease on the PC
 * side: page position and size, a free-text search, a caller id and a sort choice. It holds no
 * logic. Every field starts null, and each accessor reads or writes one field directly.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * PC端患者病种统计
 * </p>
 *
 */
@ApiModel("PC患者病种统计列表")
public class DiseaseStatisticsVO {

    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    /**
     * Unlike the other fields, it has no Swagger description in the generated API model.
     */
    private String userId;
    @ApiModelProperty(value = "搜索信息")
    private  String searchContent;
    /**
     * Held as a String, so the sort codes arrive as text such as "1" or "2", not as numbers.
     */
    @ApiModelProperty(value = "患者总数排序 1 默认高到低 2 低到高")
    private String sortAllPatient;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getSortAllPatient() {
        return sortAllPatient;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setSortAllPatient(String sortAllPatient) {
        this.sortAllPatient = sortAllPatient;
    }
}
