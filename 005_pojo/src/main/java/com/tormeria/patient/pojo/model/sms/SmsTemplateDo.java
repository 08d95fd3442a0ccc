/*
 * Maps one row of ps_sms_template, an SMS message template, to a bean whose fields bind to columns
 * through javax.persistence annotations. Each template carries a brand id, a template number, a
 * subject, the message text and a status. It also stores a member condition both as a value and as
 * a display name. Accessors only copy values in and out, with no checks.
 */
package com.tormeria.patient.pojo.model.sms;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>Description: 短信模板</p>
 */
@Table(name = "ps_sms_template")
public class SmsTemplateDo{

    /**
     * 主键id
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "主键id")
    private String id;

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
    private String  brandId;

    /**
     * 模版编号
     */
    @ApiModelProperty(name = "模版编号")
    @Column(name = "template_no")
    private Integer  templateNo;

    /**
     * 短信主题
     */
    @ApiModelProperty(name = "短信主题")
    @Column(name = "theme")
    private String  smsTheme;

     /**
     * 模版内容
     */
    @ApiModelProperty(name = "模版内容")
    @Column(name = "content")
    private String templateContent;

    /**
     * 状态
     */
    @ApiModelProperty(value = "状态")
    @Column(name = "status")
    private Integer  status;

    /**
     * 会员条件
     */
    @ApiModelProperty(value = "会员条件")
    @Column(name = "member_condition")
    private String  templateCondition;

    /**
     * 会员条件名称
     */
    @ApiModelProperty(value = "会员条件")
    @Column(name = "member_condition_name")
    private String  smsConditionNames;

     /**
      * The key is a String here, unlike the Long id of the send detail class.
      */
     public String getId() {
      return id;
     }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this entity.
     */
    public Date getCreateTime() {
      return createTime;
    }

    public String getCreatePerson() {
      return createPerson;
    }

    public Date getUpdateTime() {
      return updateTime;
    }

    /**
     * brandId reads the pharmaceutical_id column, the same column name as pharmaceuticalId in the
     * send detail class.
     */
    public String getBrandId() {
      return brandId;
    }

    public Integer getTemplateNo() {
      return templateNo;
    }

    public String getSmsTheme() {
      return smsTheme;
    }

    /**
     * Backed by the content column, the same name used for message text in ps_sms_send_detail.
     * This class does not copy the template text there.
     */
    public String getTemplateContent() {
      return templateContent;
    }

    /**
     * Status is an Integer here but a String in the account class, so codes from one cannot be
     * compared directly with the other.
     */
    public Integer getStatus() {
      return status;
    }

    /**
     * templateCondition reads member_condition, while smsConditionNames reads
     * member_condition_name. The two are stored separately, and nothing here keeps the name in
     * step with the condition.
     */
    public String getTemplateCondition() {
      return templateCondition;
    }

    public String getSmsConditionNames() {
      return smsConditionNames;
    }


    public void setId(String id) {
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

    /**
     * Stores the number as given. This class does not check it for uniqueness or null.
     */
    public void setTemplateNo(Integer templateNo) {
      this.templateNo = templateNo;
    }

    public void setSmsTheme(String smsTheme) {
      this.smsTheme = smsTheme;
    }

    public void setTemplateContent(String templateContent) {
      this.templateContent = templateContent;
    }

    public void setStatus(Integer status) {
      this.status = status;
    }

    public void setTemplateCondition(String templateCondition) {
      this.templateCondition = templateCondition;
    }

    public void setSmsConditionNames(String smsConditionNames) {
      this.smsConditionNames = smsConditionNames;
    }
}
