/*
 * Carries the query for the paged store statistics of patient filing. It holds the page position
 * and size, a store text filter or store id list, a staff filter, a time window, two sort switches
 * and an export size. Every field is a plain reference behind hand-written accessors, so each one
 * defaults to null and nothing is validated here.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "PC患者建档门店统计列表")
public class StoreStatisticsVO {

    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    /**
     * userId has no ApiModelProperty, so it has no description in the API docs, but it is read and
     * written like the other fields.
     */
    private String userId;
    @ApiModelProperty(value = "门店信息")
    private String searchContent;
    @ApiModelProperty(value = "门店id")
    private List<String> storeIds;
    @ApiModelProperty(value = "员工名称")
    private String searchStaff;
    /**
     * Both time bounds stay raw strings, and their format is left to the code that parses them.
     */
    @ApiModelProperty(value = "开始时间")
    private String startTime;
    @ApiModelProperty(value = "结束时间")
    private String endTime;
    /**
     * As described, "1" (the default) sorts high to low and "2" sorts low to high. The value is a
     * String, so it is compared as text.
     */
    @ApiModelProperty(value = "患者总数排序 1 默认高到低 2 低到高")
    private String sortAllPatient;

    @ApiModelProperty(value = "新增患者总数排序 1 默认高到低 2 低到高")
    private String addSortAllPatient;

    /**
     * This is a nullable Integer, so unboxing it without a null check throws.
     */
    @ApiModelProperty(value = "导出患者数据大小")
    private Integer totalPatientSize;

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

    public List<String> getStoreIds() {
        return storeIds;
    }

    public String getSearchStaff() {
        return searchStaff;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSortAllPatient() {
        return sortAllPatient;
    }

    public String getAddSortAllPatient() {
        return addSortAllPatient;
    }

    public Integer getTotalPatientSize() {
        return totalPatientSize;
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

    /**
     * The caller's list is stored as it is, so later changes to that list show through
     * getStoreIds.
     */
    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    public void setSearchStaff(String searchStaff) {
        this.searchStaff = searchStaff;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSortAllPatient(String sortAllPatient) {
        this.sortAllPatient = sortAllPatient;
    }

    public void setAddSortAllPatient(String addSortAllPatient) {
        this.addSortAllPatient = addSortAllPatient;
    }

    public void setTotalPatientSize(Integer totalPatientSize) {
        this.totalPatientSize = totalPatientSize;
    }
}
