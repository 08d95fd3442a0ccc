/*
 * Carries the result of a staff follow-up statistics query: a list of StatisticsFollowTaskDto
 * rows, summary counts for visits, staff and tasks by state, the completion ratio as a number and
 * as text, and a record count. All values are filled in by callers through setters; the class
 * derives nothing. Unlike the wrapper fields, total is a primitive long, so it reads 0 until set
 * and is compared by value in equals and hashCode.
 */
package com.tormeria.patient.pojo.dto.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "店员回访统计")
public class StatisticsFollowDto {

    /**
     * The list is kept as a reference. equals and hashCode delegate to List.equals and
     * List.hashCode, so element order and each element's own equality both count.
     */
    @ApiModelProperty(value = "列表")
    private List<StatisticsFollowTaskDto> taskList;
    @ApiModelProperty(value = "回访总人数")
    private Integer visitsNumber;
    @ApiModelProperty(value = "参与回访店员人数")
    private Integer storePeopleNumber;
    /**
     * 任务数统计
     */
    @ApiModelProperty(value = "总任务数")
    private Integer totalTasks;
    /**
     * The completed, unfinished and overdue counts are independent setter values. Nothing checks
     * them against totalTasks.
     */
    @ApiModelProperty(value = "已完成")
    private Integer completedTasks;
    @ApiModelProperty(value = "未完成")
    private Integer hangTasks;
    @ApiModelProperty(value = "已逾期")
    private Integer overdueTasks;
    /**
     * The ratio is held twice. The numeric and text forms are set separately, so a caller that
     * updates one must update the other.
     */
    @ApiModelProperty(value = "完成比例")
    private Double completionRatio;
    @ApiModelProperty(value = "完成比例")
    private String completionRatioToString;
    /**
     * This value is independent of taskList. Nothing links it to the list's size, and it is the
     * only protected field.
     */
    @ApiModelProperty("总记录数")
    protected long total;


    /**
     * The stored list itself is returned, not a copy, so changes a caller makes to it show up in
     * this object and alter its hash.
     */
    public List<StatisticsFollowTaskDto> getTaskList() {
        return taskList;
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

    public Double getCompletionRatio() {
        return completionRatio;
    }

    public String getCompletionRatioToString() {
        return completionRatioToString;
    }

    public long getTotal() {
        return total;
    }

    /**
     * The given list is stored without copying. Later changes the caller makes to it are visible
     * here.
     */
    public void setTaskList(List<StatisticsFollowTaskDto> taskList) {
        this.taskList = taskList;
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

    public void setCompletionRatio(Double completionRatio) {
        this.completionRatio = completionRatio;
    }

    public void setCompletionRatioToString(String completionRatioToString) {
        this.completionRatioToString = completionRatioToString;
    }

    /**
     * It takes a primitive, so total can never be null. An object built without this call compares
     * as total 0.
     */
    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Equality needs all ten fields to match, checked in declaration order. The method stops at
     * the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StatisticsFollowDto)) return false;
        final StatisticsFollowDto other = (StatisticsFollowDto) o;
        // canEqual lets a subclass refuse the comparison, which keeps equality symmetric across
        // types.
        if (!other.canEqual(this)) return false;
        final Object this$taskList = this.getTaskList();
        final Object other$taskList = other.getTaskList();
        // Both lists null counts as equal. Otherwise List.equals compares elements pairwise in
        // order.
        if (this$taskList == null ? other$taskList != null : !this$taskList.equals(other$taskList)) return false;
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
        final Object this$completionRatio = this.getCompletionRatio();
        final Object other$completionRatio = other.getCompletionRatio();
        // Double.equals is used here, so NaN matches NaN and 0.0 does not match -0.0.
        if (this$completionRatio == null ? other$completionRatio != null : !this$completionRatio.equals(other$completionRatio))
            return false;
        final Object this$completionRatioToString = this.getCompletionRatioToString();
        final Object other$completionRatioToString = other.getCompletionRatioToString();
        if (this$completionRatioToString == null ? other$completionRatioToString != null : !this$completionRatioToString.equals(other$completionRatioToString))
            return false;
        // The primitive total is compared by value with != because it cannot be null.
        if (this.getTotal() != other.getTotal()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof StatisticsFollowDto;
    }

    /**
     * Hashing mirrors equals field by field: result * 59 + fieldHash, with 43 for null. Example: a
     * null taskList gives 1 * 59 + 43 = 102 after the first step.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $taskList = this.getTaskList();
        result = result * PRIME + ($taskList == null ? 43 : $taskList.hashCode());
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
        final Object $completionRatio = this.getCompletionRatio();
        result = result * PRIME + ($completionRatio == null ? 43 : $completionRatio.hashCode());
        final Object $completionRatioToString = this.getCompletionRatioToString();
        result = result * PRIME + ($completionRatioToString == null ? 43 : $completionRatioToString.hashCode());
        final long $total = this.getTotal();
        // The long is folded to an int by XOR-ing its high 32 bits into its low 32 bits, the same
        // value Long.hashCode gives. Example: total = 5 contributes 5, and total = 4294967296
        // (2^32) contributes 1.
        result = result * PRIME + (int) ($total >>> 32 ^ $total);
        return result;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString and total as a number, so an unset total
        // shows as 0 rather than null.
        return "StatisticsFollowDto(taskList=" + this.getTaskList() + ", visitsNumber=" + this.getVisitsNumber() + ", storePeopleNumber=" + this.getStorePeopleNumber() + ", totalTasks=" + this.getTotalTasks() + ", completedTasks=" + this.getCompletedTasks() + ", hangTasks=" + this.getHangTasks() + ", overdueTasks=" + this.getOverdueTasks() + ", completionRatio=" + this.getCompletionRatio() + ", completionRatioToString=" + this.getCompletionRatioToString() + ", total=" + this.getTotal() + ")";
    }
}
