/*
 * Request model for follow-up statistics, per its Swagger label. It adds to whatever PageVO
 * supplies a required statistical dimension, a task date range, and filters by clerk, store, drug
 * and region. Only statisticalDimension carries a constraint; every other field stays null when it
 * is not sent. The object is Serializable and has no methods beyond plain getters and setters.
 */
package com.tormeria.patient.pojo.vo.follow;

import com.tormeria.patient.pojo.vo.page.PageVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

@ApiModel("回访统计请求")
public class FollowStatisticsVO extends PageVO implements Serializable {
    /**
     * 统计维度 [1.店员|2.门店|3.药品]
     */
    @ApiModelProperty("统计维度[1.店员|2.门店|3.药品]")
    @NotNull(message = "统计维度不能为空")
    private Integer statisticalDimension;
    /**
     * 任务开始时间
     */
    @ApiModelProperty("任务开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date taskTimeStartDate;

    /**
     * Both dates use a day-only pattern with zone GMT+8. Jackson reads a year-month-day string as
     * midnight of that day in GMT+8, which is 16:00 UTC of the previous day, and writes the value
     * back without its time part. Nothing here checks that the start date is not after the end
     * date.
     */
    @ApiModelProperty(value = "任务结束开始")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date taskingTimeEndDate;

    /**
     * Documented as clerk information; it is a single free-text string, separate from the
     * accountIds list.
     */
    @ApiModelProperty(value = "店员信息")
    private String patient;
    /**
     * 店员ids
     */
    @ApiModelProperty(value = "店员ids")
    private List<String> accountIds;
    @ApiModelProperty(value = "工号")
    private String jobNo;
    /**
     * Stores can be filtered both by an id list and by a single storeCode; this class does not
     * relate the two.
     */
    @ApiModelProperty(value = "门店id")
    private List<String> storeIds;
    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "商品名")
    private String productName;
    @ApiModelProperty("生产企业")
    private String manufacturer;

    /**
     * Carries no Swagger description but still binds through its setter.
     */
    private String userId;
    /**
     * 药品ids
     */
    @ApiModelProperty("药品ids")
    private List<String> drugIds;

    /**
     * 省
     */
    @ApiModelProperty("省")
    private String provinceCode;

    /**
     * 市
     */
    @ApiModelProperty("市")
    private String cityCode;

    /**
     * 区
     */
    @ApiModelProperty("区")
    private String districtCode;

    public Integer getStatisticalDimension() {
        return this.statisticalDimension;
    }

    public Date getTaskTimeStartDate() {
        return this.taskTimeStartDate;
    }

    public Date getTaskingTimeEndDate() {
        return this.taskingTimeEndDate;
    }

    public String getPatient() {
        return this.patient;
    }

    public List<String> getAccountIds() {
        return this.accountIds;
    }

    public String getJobNo() {
        return this.jobNo;
    }

    public List<String> getStoreIds() {
        return this.storeIds;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getUserId() {
        return this.userId;
    }

    public List<String> getDrugIds() {
        return this.drugIds;
    }

    /**
     * Province, city and district codes are independent strings; nothing here requires a city to
     * belong to the given province.
     */
    public String getProvinceCode() {
        return this.provinceCode;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getDistrictCode() {
        return this.districtCode;
    }

    /**
     * Setters store their arguments unchanged, with no null, range or ordering checks.
     */
    public void setStatisticalDimension(Integer statisticalDimension) {
        this.statisticalDimension = statisticalDimension;
    }

    public void setTaskTimeStartDate(Date taskTimeStartDate) {
        this.taskTimeStartDate = taskTimeStartDate;
    }

    public void setTaskingTimeEndDate(Date taskingTimeEndDate) {
        this.taskingTimeEndDate = taskingTimeEndDate;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public void setAccountIds(List<String> accountIds) {
        this.accountIds = accountIds;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDrugIds(List<String> drugIds) {
        this.drugIds = drugIds;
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
}
