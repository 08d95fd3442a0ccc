/*
 * Gathers paging, sorting and filter values for listing follow-up tasks. It holds the page index
 * and size, a sort direction, the follow status and a patient search text. It also holds the
 * visiting clerk's id, name and store ids, along with product codes, drug ids and ICD codes. The
 * rest are several time ranges, task build types, patient, user and clerk ids, and region codes.
 * Each field is a nullable property with a plain getter and setter; none is validated or given a
 * default here, and Jackson drops null fields when serializing.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientFollowTaskQO implements Serializable {

    /**
     * Both paging values are Integers with no default, so a request that omits them leaves them
     * null for the consuming code to handle.
     */
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;

    /**
     * Any text is accepted here; only DESC and ASC are described, and nothing rejects other values
     * or fixes letter case.
     */
    @ApiModelProperty(value = "时间排序：DESC 倒序， ASC 正序")
    private String sort;

    @ApiModelProperty(value = "回访状态 1 初始 2进行中 3已逾期 4 已完成")
    private Integer followStatus;

    @ApiModelProperty(value = "患者信息")
    private String patientSearch;

    @ApiModelProperty(value = "回访店员id")
    private String visitPerson;

    @ApiModelProperty(value = "回访店员姓名")
    private String visitName;

    @ApiModelProperty(value = "回访店员所属门店id")
    private List<String> storeIds;

    @ApiModelProperty(value = "药品名称id")
    private List<String> productCodes;

    @ApiModelProperty(value = "药品id")
    private List<String> drugIds;

    @ApiModelProperty(value = "病种codes")
    private List<String> icdCodes;

    /**
     * Times are kept as Strings, so neither their format nor start coming before end is checked in
     * this class; the same holds for the sale and completion ranges below.
     */
    @ApiModelProperty(value = "任务生成时间")
    private String startTime;

    @ApiModelProperty(value = "任务结束时间")
    private String endTime;

    @ApiModelProperty(value = "销售时间起")
    private String sellStartTime;

    @ApiModelProperty(value = "销售时间止")
    private String sellEndTime;

    /**
     * A single build type and the buildTypes list can both be set at once; this class neither says
     * which one wins nor keeps them consistent.
     */
    @ApiModelProperty(value = "任务生成类型:1.药品触发|2.药历触发|3.用药脱落|4.自主回访")
    private Integer buildType;

    /**
     * Free String with no Swagger description attached.
     */
    private String other;

    @ApiModelProperty(value = "多种任务类型 ")
    private List<Integer> buildTypes;

    @ApiModelProperty(value = "小程序登陆人的id")
    private String patientId;

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "店员信息ID")
    private String empId;

    /**
     * Only codes are kept for province, city and district here, without the matching names.
     */
    @ApiModelProperty(value = "省")
    private String provinceCode;

    @ApiModelProperty(value = "市")
    private String cityCode;

    @ApiModelProperty(value = "区")
    private String districtCode;

    /**
     * Bounds on when a visit was completed, separate from the task creation range in startTime and
     * endTime.
     */
    @ApiModelProperty(value = "回访完成开始时间")
    private String visitCompleteStartTime;

    @ApiModelProperty(value = "回访完成结束时间")
    private String visitCompleteEndTime;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSort() {
        return sort;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public String getPatientSearch() {
        return patientSearch;
    }

    public String getVisitPerson() {
        return visitPerson;
    }

    public String getVisitName() {
        return visitName;
    }

    /**
     * Returns the stored list reference, so caller changes reach this object; the other list
     * getters behave the same way.
     */
    public List<String> getStoreIds() {
        return storeIds;
    }

    public List<String> getProductCodes() {
        return productCodes;
    }

    public List<String> getDrugIds() {
        return drugIds;
    }

    public List<String> getIcdCodes() {
        return icdCodes;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSellStartTime() {
        return sellStartTime;
    }

    public String getSellEndTime() {
        return sellEndTime;
    }

    public Integer getBuildType() {
        return buildType;
    }

    public String getOther() {
        return other;
    }

    public List<Integer> getBuildTypes() {
        return buildTypes;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmpId() {
        return empId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getVisitCompleteStartTime() {
        return visitCompleteStartTime;
    }

    public String getVisitCompleteEndTime() {
        return visitCompleteEndTime;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public void setPatientSearch(String patientSearch) {
        this.patientSearch = patientSearch;
    }

    public void setVisitPerson(String visitPerson) {
        this.visitPerson = visitPerson;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    public void setProductCodes(List<String> productCodes) {
        this.productCodes = productCodes;
    }

    public void setDrugIds(List<String> drugIds) {
        this.drugIds = drugIds;
    }

    /**
     * Accepts null or an empty list alike; this class does not distinguish between the two.
     */
    public void setIcdCodes(List<String> icdCodes) {
        this.icdCodes = icdCodes;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSellStartTime(String sellStartTime) {
        this.sellStartTime = sellStartTime;
    }

    public void setSellEndTime(String sellEndTime) {
        this.sellEndTime = sellEndTime;
    }

    public void setBuildType(Integer buildType) {
        this.buildType = buildType;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setBuildTypes(List<Integer> buildTypes) {
        this.buildTypes = buildTypes;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setVisitCompleteStartTime(String visitCompleteStartTime) {
        this.visitCompleteStartTime = visitCompleteStartTime;
    }

    public void setVisitCompleteEndTime(String visitCompleteEndTime) {
        this.visitCompleteEndTime = visitCompleteEndTime;
    }
}
