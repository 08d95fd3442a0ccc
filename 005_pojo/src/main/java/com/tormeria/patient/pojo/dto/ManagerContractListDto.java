/*
 * Holds one row of a contract listing for a management view: identity, naming, type and status
 * codes, an activity period, creation time, stage numbers, a signed count and a save step. Every
 * field is a nullable wrapper or reference with a plain getter and setter, so callers can fill
 * only what a query returns. The three date fields carry Jackson formats that fix their JSON text
 * to the GMT+8 zone, while equals, hashCode and toString work on the raw Date values. Equality and
 * hashing cover all thirteen fields in declaration order, with null matching only null.
 */
package com.tormeria.patient.pojo.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

public class ManagerContractListDto {

    @ApiModelProperty("合约id")
    private Long id;

    @ApiModelProperty("合约名称")
    private String contractName;

    /**
     * The getter, setter and this field share the spelling activtiyType, and Jackson derives the
     * JSON property name from it, so renaming any of them changes the wire name.
     */
    @ApiModelProperty("活动类型：1厂家活动2连锁自主活动")
    private Integer activtiyType;

    @ApiModelProperty("厂家名称")
    private String manufactorName;

    /**
     * Jackson renders only the calendar day as seen in GMT+8, so an instant at 20:00 UTC is
     * written as the following day; reading the same text back yields midnight GMT+8 of that day,
     * losing the time of day.
     */
    @ApiModelProperty("活动开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date activityStartTime;

    @ApiModelProperty("活动结束时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date activityEndTime;

    /**
     * A code rather than an enum, so any Integer or null can be stored; nothing here checks it
     * against the listed values.
     */
    @ApiModelProperty("发布状态1待发布2已发布3已结束")
    private Integer contractStatus;

    /**
     * Held as a String while the contract id is a Long, so comparisons with numeric ids need an
     * explicit conversion.
     */
    @ApiModelProperty("合约分类id")
    private String contractClassId;

    @ApiModelProperty("合约分类名")
    private String contractClassName;

    /**
     * Unlike the activity dates, this keeps time to the second in JSON, still read in GMT+8;
     * milliseconds are dropped on output.
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * A list of stage numbers rather than a single count; null and an empty list are different
     * values for equals and hashCode.
     */
    @ApiModelProperty("期数")
    private List<Integer> contractStageNum;

    /**
     * Held as text, so equality is string equality: "05" and "5" are different counts here.
     */
    @ApiModelProperty("签约人数")
    private String signNum;

    @ApiModelProperty("保存步骤")
    private Integer step;

    public Long getId() {
        return id;
    }

    public String getContractName() {
        return contractName;
    }

    public Integer getActivtiyType() {
        return activtiyType;
    }

    public String getManufactorName() {
        return manufactorName;
    }

    public Date getActivityStartTime() {
        return activityStartTime;
    }

    public Date getActivityEndTime() {
        return activityEndTime;
    }

    public Integer getContractStatus() {
        return contractStatus;
    }

    public String getContractClassId() {
        return contractClassId;
    }

    public String getContractClassName() {
        return contractClassName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored list itself, so mutating it alters this row and changes its hash code.
     */
    public List<Integer> getContractStageNum() {
        return contractStageNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public Integer getStep() {
        return step;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setActivtiyType(Integer activtiyType) {
        this.activtiyType = activtiyType;
    }

    public void setManufactorName(String manufactorName) {
        this.manufactorName = manufactorName;
    }

    public void setActivityStartTime(Date activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityEndTime(Date activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setContractClassId(String contractClassId) {
        this.contractClassId = contractClassId;
    }

    public void setContractClassName(String contractClassName) {
        this.contractClassName = contractClassName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setContractStageNum(List<Integer> contractStageNum) {
        this.contractStageNum = contractStageNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ManagerContractListDto)) return false;
        final ManagerContractListDto other = (ManagerContractListDto) o;
        // Asking the other object's canEqual lets a subclass that overrides it decline the match,
        // keeping equals symmetric across base and subclass instances.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$activtiyType = this.getActivtiyType();
        final Object other$activtiyType = other.getActivtiyType();
        if (this$activtiyType == null ? other$activtiyType != null : !this$activtiyType.equals(other$activtiyType))
            return false;
        final Object this$manufactorName = this.getManufactorName();
        final Object other$manufactorName = other.getManufactorName();
        if (this$manufactorName == null ? other$manufactorName != null : !this$manufactorName.equals(other$manufactorName))
            return false;
        final Object this$activityStartTime = this.getActivityStartTime();
        final Object other$activityStartTime = other.getActivityStartTime();
        // Date equality compares exact millisecond instants, so two rows that serialize to the
        // same yyyy-MM-dd text can still be unequal.
        if (this$activityStartTime == null ? other$activityStartTime != null : !this$activityStartTime.equals(other$activityStartTime))
            return false;
        final Object this$activityEndTime = this.getActivityEndTime();
        final Object other$activityEndTime = other.getActivityEndTime();
        if (this$activityEndTime == null ? other$activityEndTime != null : !this$activityEndTime.equals(other$activityEndTime))
            return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus))
            return false;
        final Object this$contractClassId = this.getContractClassId();
        final Object other$contractClassId = other.getContractClassId();
        if (this$contractClassId == null ? other$contractClassId != null : !this$contractClassId.equals(other$contractClassId))
            return false;
        final Object this$contractClassName = this.getContractClassName();
        final Object other$contractClassName = other.getContractClassName();
        if (this$contractClassName == null ? other$contractClassName != null : !this$contractClassName.equals(other$contractClassName))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$contractStageNum = this.getContractStageNum();
        final Object other$contractStageNum = other.getContractStageNum();
        // List equality compares elements pairwise in order, so [1, 2] and [2, 1] are unequal.
        if (this$contractStageNum == null ? other$contractStageNum != null : !this$contractStageNum.equals(other$contractStageNum))
            return false;
        final Object this$signNum = this.getSignNum();
        final Object other$signNum = other.getSignNum();
        // Plain String equality, case- and whitespace-sensitive.
        if (this$signNum == null ? other$signNum != null : !this$signNum.equals(other$signNum)) return false;
        final Object this$step = this.getStep();
        final Object other$step = other.getStep();
        if (this$step == null ? other$step != null : !this$step.equals(other$step)) return false;
        return true;
    }

    /**
     * A subclass overrides this to return false for plain instances when it adds fields of its
     * own.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ManagerContractListDto;
    }

    @Override
    public int hashCode() {
        // Fields fold in as result*59 plus their hash, with 43 for null; two null fields give
        // 1*59+43=102, then 102*59+43=6061. With thirteen fields the int overflows and wraps,
        // which only affects hash spread.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $activtiyType = this.getActivtiyType();
        result = result * PRIME + ($activtiyType == null ? 43 : $activtiyType.hashCode());
        final Object $manufactorName = this.getManufactorName();
        result = result * PRIME + ($manufactorName == null ? 43 : $manufactorName.hashCode());
        final Object $activityStartTime = this.getActivityStartTime();
        result = result * PRIME + ($activityStartTime == null ? 43 : $activityStartTime.hashCode());
        final Object $activityEndTime = this.getActivityEndTime();
        result = result * PRIME + ($activityEndTime == null ? 43 : $activityEndTime.hashCode());
        final Object $contractStatus = this.getContractStatus();
        result = result * PRIME + ($contractStatus == null ? 43 : $contractStatus.hashCode());
        final Object $contractClassId = this.getContractClassId();
        result = result * PRIME + ($contractClassId == null ? 43 : $contractClassId.hashCode());
        final Object $contractClassName = this.getContractClassName();
        result = result * PRIME + ($contractClassName == null ? 43 : $contractClassName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $contractStageNum = this.getContractStageNum();
        result = result * PRIME + ($contractStageNum == null ? 43 : $contractStageNum.hashCode());
        final Object $signNum = this.getSignNum();
        result = result * PRIME + ($signNum == null ? 43 : $signNum.hashCode());
        final Object $step = this.getStep();
        // Because mutable Dates and Lists feed the hash, changing one after the row is placed in a
        // HashSet or used as a HashMap key leaves it in the wrong bucket.
        result = result * PRIME + ($step == null ? 43 : $step.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM's default time zone, not the GMT+8 pattern
        // used for JSON, so the text can show a different day than the API output.
        return "ManagerContractListDto(id=" + this.getId() + ", contractName=" + this.getContractName() + ", activtiyType=" + this.getActivtiyType() + ", manufactorName=" + this.getManufactorName() + ", activityStartTime=" + this.getActivityStartTime() + ", activityEndTime=" + this.getActivityEndTime() + ", contractStatus=" + this.getContractStatus() + ", contractClassId=" + this.getContractClassId() + ", contractClassName=" + this.getContractClassName() + ", createTime=" + this.getCreateTime() + ", contractStageNum=" + this.getContractStageNum() + ", signNum=" + this.getSignNum() + ", step=" + this.getStep() + ")";
    }
}
