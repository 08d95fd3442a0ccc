/*
 * Holds one row of the ps_patient_edu_info table: a patient education activity with its theme,
 * time window, venue, organizer, speaker, images and introduction. The row also carries the
 * settings for an SMS notice about the activity and the platform code it targets. Fields map to
 * columns through their javax.persistence @Column names, and the Swagger @ApiModelProperty labels
 * describe them in generated API docs. There is no logic here: every getter returns the field as
 * stored and every setter overwrites it, so defaults, checks and timestamps are left to the code
 * that builds or saves the object. The registration classes beside it carry a Long patientEduId,
 * the same type as this class's id.
 */
package com.tormeria.patient.pojo.model.edu;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * No constructor is declared, so only Java's implicit no-argument one exists and an object is
 * filled field by field through the setters, in any order.
 */
@Table(name = "ps_patient_edu_info")
public class PatientEduInfoDo {

    /**
     * 主键
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty("主键id")
    private Long id;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 创建人员
     */
    @ApiModelProperty("录入人员")
    @Column(name = "create_person")
    private String createPerson;

    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 品牌id
     */
    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String brandId;

    /**
     * 数据状态
     */
    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    /**
     * 活动主题
     */
    @ApiModelProperty("活动主题")
    @Column(name = "theme")
    private String theme;

    /**
     * 活动开始时间
     */
    @ApiModelProperty("活动开始时间")
    @Column(name = "activity_start_time")
    private Date activityStartTime;

    /**
     * 活动结束时间
     */
    @ApiModelProperty("活动结束时间")
    @Column(name = "activity_end_time")
    private Date activityEndTime;

    /**
     * 活动地点
     */
    @ApiModelProperty("活动地点")
    @Column(name = "location")
    private String location;

    /**
     * 主办单位
     */
    @ApiModelProperty("主办单位")
    @Column(name = "organizer")
    private String organizer;

    /**
     * 主讲人
     */
    @ApiModelProperty("主讲人")
    @Column(name = "speaker")
    private String speaker;

    /**
     * 活动主图
     */
    @ApiModelProperty("活动主图")
    @Column(name = "main_image_url")
    private String mainImageUrl;

    /**
     * 详细介绍
     */
    @ApiModelProperty("详细介绍")
    @Column(name = "introduction")
    private String introduction;


    /**
     * 活动状态
     */
    @ApiModelProperty("活动状态")
    @Column(name = "activity_status")
    private Integer activityStatus;

    /**
     * 其他上传图片
     */
    @ApiModelProperty("其他上传图片")
    @Column(name = "other_image_url")
    private String otherImageUrl;

    /**
     * 参与患者人数
     */
    @ApiModelProperty("参与患者人数")
    @Column(name = "task_patient_count")
    private Integer taskPatientCount;

    /**
     * 条件字段json
     */
    @Column(name = "condition_json")
    private String conditionJson;


    /**
     * 模版变量条件
     */
    @ApiModelProperty("模版变量条件")
    @Column(name = "sms_condition")
    private String smsConditions;

    /**
     * 短信主题
     */
    @ApiModelProperty(name = "短信主题")
    @Column(name = "sms_theme")
    private String smsTheme;

    /**
     * 内容
     */
    @ApiModelProperty(name = "发送内容")
    @Column(name = "sms_template_content")
    private String smsTemplateContent;

    /**
     * 模版变量条件名称
     */
    @ApiModelProperty("模版变量条件名称")
    @Column(name = "sms_condition_names")
    private String smsConditionNames;


    /**
     * 短信发送开通标志位
     */
    @ApiModelProperty("短信发送开通标志位")
    @Column(name = "sms_send_flag")
    private Integer smsSendFlag;


    /**
     * 短信发送时间
     */
    @ApiModelProperty("短信发送时间")
    @Column(name = "sms_send_time")
    private Date smsSendTime;


    /**
     * 平台
     * 1、DTP新特药预约
     * 2、会员管理中心小程序 默认0 都发
     */
    @ApiModelProperty("平台 1 DTP新特药预约 2 安康会员管理中心小程序 默认0 都发")
    @Column(name = "platform")
    private Integer platform;


    public Long getId() {
        return id;
    }

    /**
     * Returns the stored Date reference itself, not a copy, so changing the returned object also
     * changes this entity; every Date getter in the class works the same way.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    /**
     * updateTime is never refreshed automatically here; it changes only when setUpdateTime is
     * called.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * The field is brandId, but it is backed by the pharmaceutical_id column, so SQL or queries
     * written by column name must use pharmaceutical_id.
     */
    public String getBrandId() {
        return brandId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Start and end are independent fields: nothing here requires the start to come before the
     * end, or either of them to be non-null.
     */
    public Date getActivityStartTime() {
        return activityStartTime;
    }

    public Date getActivityEndTime() {
        return activityEndTime;
    }

    public String getLocation() {
        return location;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * This is separate from getStatus: status maps the status column and activityStatus the
     * activity_status column, so the two can hold different values.
     */
    public Integer getActivityStatus() {
        return activityStatus;
    }

    public String getOtherImageUrl() {
        return otherImageUrl;
    }

    /**
     * The count is a stored column of its own. This class never recounts it from registration
     * rows, so it changes only through setTaskPatientCount.
     */
    public Integer getTaskPatientCount() {
        return taskPatientCount;
    }

    public String getConditionJson() {
        return conditionJson;
    }

    /**
     * The Java property is plural but it maps to the singular sms_condition column, while the
     * condition names sit in their own sms_condition_names column.
     */
    public String getSmsConditions() {
        return smsConditions;
    }

    public String getSmsTheme() {
        return smsTheme;
    }

    public String getSmsTemplateContent() {
        return smsTemplateContent;
    }

    public String getSmsConditionNames() {
        return smsConditionNames;
    }

    /**
     * The flag, the send time and the template fields are stored side by side, and nothing here
     * ties them together; the flag may be null as well as any integer.
     */
    public Integer getSmsSendFlag() {
        return smsSendFlag;
    }

    public Date getSmsSendTime() {
        return smsSendTime;
    }

    /**
     * The Integer may be null as well as 0, 1 or 2. No default is applied here, so any default
     * value must come from the column definition or the caller.
     */
    public Integer getPlatform() {
        return platform;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setActivityStartTime(Date activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityEndTime(Date activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setOtherImageUrl(String otherImageUrl) {
        this.otherImageUrl = otherImageUrl;
    }

    public void setTaskPatientCount(Integer taskPatientCount) {
        this.taskPatientCount = taskPatientCount;
    }

    public void setConditionJson(String conditionJson) {
        this.conditionJson = conditionJson;
    }

    public void setSmsConditions(String smsConditions) {
        this.smsConditions = smsConditions;
    }

    public void setSmsTheme(String smsTheme) {
        this.smsTheme = smsTheme;
    }

    public void setSmsTemplateContent(String smsTemplateContent) {
        this.smsTemplateContent = smsTemplateContent;
    }

    public void setSmsConditionNames(String smsConditionNames) {
        this.smsConditionNames = smsConditionNames;
    }

    public void setSmsSendFlag(Integer smsSendFlag) {
        this.smsSendFlag = smsSendFlag;
    }

    public void setSmsSendTime(Date smsSendTime) {
        this.smsSendTime = smsSendTime;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
}
