/*
 * Holds one row of the ps_member_sms_marketing table as a mutable bean. The @Table and @Column
 * annotations map each private field to a column, and each @ApiModelProperty label describes a
 * field in generated API docs. Values move in and out only through plain getters and setters, with
 * no validation or defaults, so every field starts null. equals, hashCode and toString each read
 * all fourteen fields through their getters. Two instances holding the same values therefore
 * compare equal, hash alike and print alike.
 */
package com.tormeria.patient.pojo.model.sms;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_member_sms_marketing")
public class MemberSmsMarketing {
    /**
     * Primary key generated with GenerationType.IDENTITY, so the database's auto-increment column
     * supplies the value; a new instance holds null here until something sets it.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "主键id")
    private Long id;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 活动开始时间
     */
    @ApiModelProperty(value = "活动开始时间")
    @Column(name = "star_time")
    private Date starTime;

    /**
     * 活动结束时间
     */
    @ApiModelProperty(value = "活动结束时间")
    @Column(name = "end_time")
    private Date endTime;

    /**
     * 执行间隔天数
     */
    @ApiModelProperty(value = "执行间隔天数")
    @Column(name = "interval_day")
    private Integer intervalDay;

    /**
     * Stored as an Integer flag rather than a boolean, and the class imposes no range, so any
     * integer or null is kept as given.
     */
    @ApiModelProperty(value = "是否为消费会员")
    @Column(name = "is_consumer_member")
    private Integer isConsumerMember;

    /**
     * Kept as one String in the store_id_item column; nothing here splits or checks it, so
     * whatever list format it carries is up to the code that writes and reads it.
     */
    @ApiModelProperty(value = "关联药房")
    @Column(name = "store_id_item")
    private String storeIdItem;

    /**
     * Plain String with no format check; null and empty strings are held unchanged.
     */
    @ApiModelProperty(value = "测试手机号")
    @Column(name = "test_phone")
    private String testPhone;

    @ApiModelProperty(value = "短信主题")
    @Column(name = "sms_theme")
    private String smsTheme;

    @ApiModelProperty(value = "短信内容")
    @Column(name = "template_content")
    private String templateContent;

    /**
     * Held as a String, unlike the Date fields above, so no time parsing happens here; intervalDay
     * and intervalTime are independent columns and nothing links their values.
     */
    @ApiModelProperty(value = "执行时间")
    @Column(name = "interval_time")
    private String intervalTime;

    /**
     * One String column; any separator or naming scheme for several variable names is decided by
     * the callers, not by this class.
     */
    @ApiModelProperty(value = "变量名称")
    @Column(name = "sms_condition_names")
    private String smsConditionNames;

    @Column(name = "user_id")
    private String userId;

    /**
     * Each getter returns the field itself; Date is mutable and shared by reference, so changing a
     * returned or passed-in Date also changes this bean and its hashCode.
     */
    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getStarTime() {
        return starTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Integer getIntervalDay() {
        return intervalDay;
    }

    public Integer getIsConsumerMember() {
        return isConsumerMember;
    }

    public String getStoreIdItem() {
        return storeIdItem;
    }

    public String getTestPhone() {
        return testPhone;
    }

    public String getSmsTheme() {
        return smsTheme;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getSmsConditionNames() {
        return smsConditionNames;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStarTime(Date starTime) {
        this.starTime = starTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setIntervalDay(Integer intervalDay) {
        this.intervalDay = intervalDay;
    }

    public void setIsConsumerMember(Integer isConsumerMember) {
        this.isConsumerMember = isConsumerMember;
    }

    public void setStoreIdItem(String storeIdItem) {
        this.storeIdItem = storeIdItem;
    }

    public void setTestPhone(String testPhone) {
        this.testPhone = testPhone;
    }

    public void setSmsTheme(String smsTheme) {
        this.smsTheme = smsTheme;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setSmsConditionNames(String smsConditionNames) {
        this.smsConditionNames = smsConditionNames;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; a pair
     * counts as equal when both are null or when the first's equals accepts the second.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MemberSmsMarketing)) return false;
        final MemberSmsMarketing other = (MemberSmsMarketing) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain
        // MemberSmsMarketing, which keeps equals symmetric across the type hierarchy.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe test: a null id matches only another null id, otherwise Long.equals decides,
        // so 5L and 5L match but null and 5L do not.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date.equals compares millisecond values, so two distinct Date objects for the same
        // instant count as equal.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$starTime = this.getStarTime();
        final Object other$starTime = other.getStarTime();
        if (this$starTime == null ? other$starTime != null : !this$starTime.equals(other$starTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$intervalDay = this.getIntervalDay();
        final Object other$intervalDay = other.getIntervalDay();
        if (this$intervalDay == null ? other$intervalDay != null : !this$intervalDay.equals(other$intervalDay))
            return false;
        final Object this$isConsumerMember = this.getIsConsumerMember();
        final Object other$isConsumerMember = other.getIsConsumerMember();
        if (this$isConsumerMember == null ? other$isConsumerMember != null : !this$isConsumerMember.equals(other$isConsumerMember))
            return false;
        final Object this$storeIdItem = this.getStoreIdItem();
        final Object other$storeIdItem = other.getStoreIdItem();
        if (this$storeIdItem == null ? other$storeIdItem != null : !this$storeIdItem.equals(other$storeIdItem))
            return false;
        final Object this$testPhone = this.getTestPhone();
        final Object other$testPhone = other.getTestPhone();
        if (this$testPhone == null ? other$testPhone != null : !this$testPhone.equals(other$testPhone)) return false;
        final Object this$smsTheme = this.getSmsTheme();
        final Object other$smsTheme = other.getSmsTheme();
        if (this$smsTheme == null ? other$smsTheme != null : !this$smsTheme.equals(other$smsTheme)) return false;
        final Object this$templateContent = this.getTemplateContent();
        final Object other$templateContent = other.getTemplateContent();
        if (this$templateContent == null ? other$templateContent != null : !this$templateContent.equals(other$templateContent))
            return false;
        final Object this$intervalTime = this.getIntervalTime();
        final Object other$intervalTime = other.getIntervalTime();
        if (this$intervalTime == null ? other$intervalTime != null : !this$intervalTime.equals(other$intervalTime))
            return false;
        final Object this$smsConditionNames = this.getSmsConditionNames();
        final Object other$smsConditionNames = other.getSmsConditionNames();
        if (this$smsConditionNames == null ? other$smsConditionNames != null : !this$smsConditionNames.equals(other$smsConditionNames))
            return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        return true;
    }

    /**
     * Accepts any MemberSmsMarketing, including subclasses that do not override it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MemberSmsMarketing;
    }

    /**
     * Folds each field into result with multiplier 59, using 43 for a null field, so beans equal
     * under equals always hash the same. Example: with only id = 1L set, result starts at 1 and
     * becomes 1*59+1 = 60 after id. Each of the thirteen null fields then applies result*59+43 in
     * int arithmetic, which wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $starTime = this.getStarTime();
        result = result * PRIME + ($starTime == null ? 43 : $starTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $intervalDay = this.getIntervalDay();
        result = result * PRIME + ($intervalDay == null ? 43 : $intervalDay.hashCode());
        final Object $isConsumerMember = this.getIsConsumerMember();
        result = result * PRIME + ($isConsumerMember == null ? 43 : $isConsumerMember.hashCode());
        final Object $storeIdItem = this.getStoreIdItem();
        result = result * PRIME + ($storeIdItem == null ? 43 : $storeIdItem.hashCode());
        final Object $testPhone = this.getTestPhone();
        result = result * PRIME + ($testPhone == null ? 43 : $testPhone.hashCode());
        final Object $smsTheme = this.getSmsTheme();
        result = result * PRIME + ($smsTheme == null ? 43 : $smsTheme.hashCode());
        final Object $templateContent = this.getTemplateContent();
        result = result * PRIME + ($templateContent == null ? 43 : $templateContent.hashCode());
        final Object $intervalTime = this.getIntervalTime();
        result = result * PRIME + ($intervalTime == null ? 43 : $intervalTime.hashCode());
        final Object $smsConditionNames = this.getSmsConditionNames();
        result = result * PRIME + ($smsConditionNames == null ? 43 : $smsConditionNames.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        return result;
    }

    /**
     * Builds the text from every getter in declaration order; null fields print as "null" and
     * Dates print through Date.toString in the JVM's default time zone.
     */
    public String toString() {
        return "MemberSmsMarketing(id=" + this.getId() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", starTime=" + this.getStarTime() + ", endTime=" + this.getEndTime() + ", intervalDay=" + this.getIntervalDay() + ", isConsumerMember=" + this.getIsConsumerMember() + ", storeIdItem=" + this.getStoreIdItem() + ", testPhone=" + this.getTestPhone() + ", smsTheme=" + this.getSmsTheme() + ", templateContent=" + this.getTemplateContent() + ", intervalTime=" + this.getIntervalTime() + ", smsConditionNames=" + this.getSmsConditionNames() + ", userId=" + this.getUserId() + ")";
    }
}
