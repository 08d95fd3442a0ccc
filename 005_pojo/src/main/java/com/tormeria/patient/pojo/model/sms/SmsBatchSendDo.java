/*
 * Maps one row of the ps_sms_send table, a batch SMS send with its theme, content, member
 * condition, expected send count, status codes and patient ids, onto a mutable bean. Each private
 * field carries a @Column naming its column and an @ApiModelProperty label for API docs. Fields
 * are read and written only through plain getters and setters. The database's identity column
 * assigns the id. No equals, hashCode or toString is defined, so instances compare by reference
 * and print in the default Object form.
 */
package com.tormeria.patient.pojo.model.sms;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_sms_send")
public class SmsBatchSendDo {

    /**
     * Primary key filled by the database's auto-increment column under GenerationType.IDENTITY; it
     * stays null on a new instance until something sets it.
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
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    @Column(name = "create_person")
    private String createPerson;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 品牌id
     */
    @ApiModelProperty(value = "品牌id")
    @Column(name = "pharmaceutical_id")
    private String brandId;

    /**
     * 短信主题
     */
    @ApiModelProperty(value = "短信主题")
    @Column(name = "theme")
    private String smsTheme;

    /**
     * 发送状态
     */
    @ApiModelProperty(value = "发送状态")
    @Column(name = "send_status")
    private Integer sendStatus;

    /**
     * 模版内容
     */
    @ApiModelProperty(value = "模版内容")
    @Column(name = "content")
    private String smsContent;

    /**
     * 会员条件
     */
    @ApiModelProperty(value = "会员条件")
    @Column(name = "member_condition")
    private String templateCondition;

    /**
     * 应发送数量
     */
    @ApiModelProperty(value = "应发送数量")
    @Column(name = "send_count")
    private Integer sendCount;

    /**
     * 状态
     */
    @ApiModelProperty(value = "状态")
    @Column(name = "status")
    private Integer status;

    /**
     * A single String column; the class neither splits nor validates it, so any id-list format
     * belongs to the code that fills and reads it.
     */
    @ApiModelProperty(value = "患者id")
    @Column(name = "patient_ids")
    private String patientIds;

    // '所属品牌id'；
    @ApiModelProperty(value = "所属品牌id")
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getSmsTheme() {
        return smsTheme;
    }

    /**
     * sendStatus and status are separate Integer columns whose codes are not defined in this
     * class; either may be null.
     */
    public Integer getSendStatus() {
        return sendStatus;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getTemplateCondition() {
        return templateCondition;
    }

    /**
     * Returns the boxed Integer as stored, which may be null; unboxing it to int without a check
     * throws NullPointerException.
     */
    public Integer getSendCount() {
        return sendCount;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPatientIds() {
        return patientIds;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    /**
     * Setters assign the argument as given with no checks, so null, empty or negative values are
     * kept unchanged.
     */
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

    public void setSmsTheme(String smsTheme) {
        this.smsTheme = smsTheme;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setTemplateCondition(String templateCondition) {
        this.templateCondition = templateCondition;
    }

    public void setSendCount(Integer sendCount) {
        this.sendCount = sendCount;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPatientIds(String patientIds) {
        this.patientIds = patientIds;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }
}
