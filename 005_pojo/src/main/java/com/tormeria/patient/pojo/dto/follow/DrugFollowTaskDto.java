/*
 * Holds one row of follow-up statistics for a single drug: product identity, visit and
 * participating-staff counts, task counts by state, and a completion ratio kept both as a number
 * and as preformatted text. The Excel annotations pick the fields that go into a spreadsheet
 * export and set their column order. productCode and the numeric completionRatio carry no @Excel,
 * so they appear only through the API. Nothing here computes a count or the ratio; every value
 * comes in through a setter. Value equality, hashing and toString cover all thirteen fields.
 */
package com.tormeria.patient.pojo.dto.follow;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Every field uses a wrapper type, so a value that was never set stays null and can be told apart
 * from a real zero.
 */
@ApiModel(value = "药品回访统计")
public class DrugFollowTaskDto {

    /**
     * 序号
     */
    @Excel(name = "序号", orderNum = "0")
    private Integer serialNo;
    /**
     * 药品名称
     */
    @Excel(name = "药品名称", orderNum = "2")
    @ApiModelProperty(value = "商品名")
    private String productName;

    /**
     * 药品商品编号
     */
    @ApiModelProperty(value = "药品商品编号")
    private String productCode;
    /**
     * 药品规格
     */
    @Excel(name = "药品规格", orderNum = "3")
    @ApiModelProperty(value = "药品规格")
    private String drugSpec;

    /**
     * 生产企业
     */
    @Excel(name = "生产企业", orderNum = "4")
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;
    /**
     * Export columns are ordered by orderNum. No field uses "1", so productName at 2 follows
     * serialNo at 0, and this count sits right after manufacturer at 4.
     */
    @Excel(name = "回访总人数", orderNum = "5")
    @ApiModelProperty(value = "回访总人数")
    private Integer visitsNumber;
    /**
     * This count is stored as given. Nothing in the class ties it to visitsNumber or to the task
     * counts.
     */
    @Excel(name = "参与回访店员人数", orderNum = "6")
    @ApiModelProperty(value = "参与回访店员人数")
    private Integer storePeopleNumber;
    /**
     * 任务数统计
     */
    @Excel(name = "总任务数", orderNum = "7")
    @ApiModelProperty(value = "总任务数")
    private Integer totalTasks;
    /**
     * The completed, unfinished and overdue counters are set one by one. The class never checks
     * that they add up to totalTasks or that any of them is non-negative.
     */
    @Excel(name = "已完成", orderNum = "8")
    @ApiModelProperty(value = "已完成")
    private Integer completedTasks;
    /**
     * The unfinished count is exported in column 9, between completed (8) and overdue (10).
     */
    @Excel(name = "未完成", orderNum = "9")
    @ApiModelProperty(value = "未完成")
    private Integer hangTasks;
    /**
     * The overdue count is kept in its own field. The class never checks whether these tasks are
     * also counted as unfinished.
     */
    @Excel(name = "已逾期", orderNum = "10")
    @ApiModelProperty(value = "已逾期")
    private Integer overdueTasks;
    /**
     * Only this text form of the ratio reaches the spreadsheet, as column 11. A caller that
     * changes completionRatio must also set this field, or the export and the API will disagree.
     */
    @Excel(name = "完成比例", orderNum = "11")
    @ApiModelProperty(value = "完成比例")
    private String completionRatioToString;

    @ApiModelProperty(value = "完成比例")
    private Double completionRatio;


    /**
     * The getters return the fields directly. equals, hashCode and toString read through these
     * getters, so a subclass that overrides a getter changes all three results.
     */
    public Integer getSerialNo() {
        return serialNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Integer getVisitsNumber() {
        return visitsNumber;
    }

    public Integer getStorePeopleNumber() {
        return storePeopleNumber;
    }

    public Integer getTotalTasks() {
        return totalTasks;
    }

    public Integer getCompletedTasks() {
        return completedTasks;
    }

    public Integer getHangTasks() {
        return hangTasks;
    }

    public Integer getOverdueTasks() {
        return overdueTasks;
    }

    public String getCompletionRatioToString() {
        return completionRatioToString;
    }

    public Double getCompletionRatio() {
        return completionRatio;
    }

    /**
     * The setters do no validation. Null, negative or inconsistent values are stored as given.
     */
    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setVisitsNumber(Integer visitsNumber) {
        this.visitsNumber = visitsNumber;
    }

    public void setStorePeopleNumber(Integer storePeopleNumber) {
        this.storePeopleNumber = storePeopleNumber;
    }

    public void setTotalTasks(Integer totalTasks) {
        this.totalTasks = totalTasks;
    }

    public void setCompletedTasks(Integer completedTasks) {
        this.completedTasks = completedTasks;
    }

    public void setHangTasks(Integer hangTasks) {
        this.hangTasks = hangTasks;
    }

    public void setOverdueTasks(Integer overdueTasks) {
        this.overdueTasks = overdueTasks;
    }

    public void setCompletionRatioToString(String completionRatioToString) {
        this.completionRatioToString = completionRatioToString;
    }

    public void setCompletionRatio(Double completionRatio) {
        this.completionRatio = completionRatio;
    }

    /**
     * Two instances are equal only when all thirteen fields match pairwise, compared in
     * declaration order. The method returns at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an object with itself succeeds at once, without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof DrugFollowTaskDto)) return false;
        final DrugFollowTaskDto other = (DrugFollowTaskDto) o;
        // The other side also gets a veto through canEqual. A subclass that narrows canEqual to
        // its own type then keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$serialNo = this.getSerialNo();
        final Object other$serialNo = other.getSerialNo();
        // This null-safe pattern is used for every field: two nulls are equal, and a null against
        // a non-null is not.
        if (this$serialNo == null ? other$serialNo != null : !this$serialNo.equals(other$serialNo)) return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$productCode = this.getProductCode();
        final Object other$productCode = other.getProductCode();
        if (this$productCode == null ? other$productCode != null : !this$productCode.equals(other$productCode))
            return false;
        final Object this$drugSpec = this.getDrugSpec();
        final Object other$drugSpec = other.getDrugSpec();
        if (this$drugSpec == null ? other$drugSpec != null : !this$drugSpec.equals(other$drugSpec)) return false;
        final Object this$manufacturer = this.getManufacturer();
        final Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        final Object this$visitsNumber = this.getVisitsNumber();
        final Object other$visitsNumber = other.getVisitsNumber();
        if (this$visitsNumber == null ? other$visitsNumber != null : !this$visitsNumber.equals(other$visitsNumber))
            return false;
        final Object this$storePeopleNumber = this.getStorePeopleNumber();
        final Object other$storePeopleNumber = other.getStorePeopleNumber();
        if (this$storePeopleNumber == null ? other$storePeopleNumber != null : !this$storePeopleNumber.equals(other$storePeopleNumber))
            return false;
        final Object this$totalTasks = this.getTotalTasks();
        final Object other$totalTasks = other.getTotalTasks();
        if (this$totalTasks == null ? other$totalTasks != null : !this$totalTasks.equals(other$totalTasks))
            return false;
        final Object this$completedTasks = this.getCompletedTasks();
        final Object other$completedTasks = other.getCompletedTasks();
        if (this$completedTasks == null ? other$completedTasks != null : !this$completedTasks.equals(other$completedTasks))
            return false;
        final Object this$hangTasks = this.getHangTasks();
        final Object other$hangTasks = other.getHangTasks();
        if (this$hangTasks == null ? other$hangTasks != null : !this$hangTasks.equals(other$hangTasks)) return false;
        final Object this$overdueTasks = this.getOverdueTasks();
        final Object other$overdueTasks = other.getOverdueTasks();
        if (this$overdueTasks == null ? other$overdueTasks != null : !this$overdueTasks.equals(other$overdueTasks))
            return false;
        final Object this$completionRatioToString = this.getCompletionRatioToString();
        final Object other$completionRatioToString = other.getCompletionRatioToString();
        if (this$completionRatioToString == null ? other$completionRatioToString != null : !this$completionRatioToString.equals(other$completionRatioToString))
            return false;
        final Object this$completionRatio = this.getCompletionRatio();
        final Object other$completionRatio = other.getCompletionRatio();
        // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike a primitive
        // == comparison.
        if (this$completionRatio == null ? other$completionRatio != null : !this$completionRatio.equals(other$completionRatio))
            return false;
        return true;
    }

    /**
     * The base type accepts any DrugFollowTaskDto, subclasses included. Only an override in a
     * subclass can refuse.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DrugFollowTaskDto;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in as result * 59 + fieldHash, and 43 stands in for a null
        // field. Example: with serialNo = 5 the first step gives 1 * 59 + 5 = 64, and with a null
        // serialNo it gives 1 * 59 + 43 = 102.
        final int PRIME = 59;
        int result = 1;
        final Object $serialNo = this.getSerialNo();
        result = result * PRIME + ($serialNo == null ? 43 : $serialNo.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $productCode = this.getProductCode();
        result = result * PRIME + ($productCode == null ? 43 : $productCode.hashCode());
        final Object $drugSpec = this.getDrugSpec();
        result = result * PRIME + ($drugSpec == null ? 43 : $drugSpec.hashCode());
        final Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        final Object $visitsNumber = this.getVisitsNumber();
        result = result * PRIME + ($visitsNumber == null ? 43 : $visitsNumber.hashCode());
        final Object $storePeopleNumber = this.getStorePeopleNumber();
        result = result * PRIME + ($storePeopleNumber == null ? 43 : $storePeopleNumber.hashCode());
        final Object $totalTasks = this.getTotalTasks();
        result = result * PRIME + ($totalTasks == null ? 43 : $totalTasks.hashCode());
        final Object $completedTasks = this.getCompletedTasks();
        result = result * PRIME + ($completedTasks == null ? 43 : $completedTasks.hashCode());
        final Object $hangTasks = this.getHangTasks();
        result = result * PRIME + ($hangTasks == null ? 43 : $hangTasks.hashCode());
        final Object $overdueTasks = this.getOverdueTasks();
        result = result * PRIME + ($overdueTasks == null ? 43 : $overdueTasks.hashCode());
        final Object $completionRatioToString = this.getCompletionRatioToString();
        result = result * PRIME + ($completionRatioToString == null ? 43 : $completionRatioToString.hashCode());
        final Object $completionRatio = this.getCompletionRatio();
        // The fields are folded in the same order and with the same null handling as in equals, so
        // objects that equals accepts get the same hash.
        result = result * PRIME + ($completionRatio == null ? 43 : $completionRatio.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order, and an unset field shows as the text null.
        return "DrugFollowTaskDto(serialNo=" + this.getSerialNo() + ", productName=" + this.getProductName() + ", productCode=" + this.getProductCode() + ", drugSpec=" + this.getDrugSpec() + ", manufacturer=" + this.getManufacturer() + ", visitsNumber=" + this.getVisitsNumber() + ", storePeopleNumber=" + this.getStorePeopleNumber() + ", totalTasks=" + this.getTotalTasks() + ", completedTasks=" + this.getCompletedTasks() + ", hangTasks=" + this.getHangTasks() + ", overdueTasks=" + this.getOverdueTasks() + ", completionRatioToString=" + this.getCompletionRatioToString() + ", completionRatio=" + this.getCompletionRatio() + ")";
    }
}
