/*
 * Maps one row of the ps_sms_send_detail table, one sent text message, to a plain bean whose
 * fields bind to columns through javax.persistence annotations. Several fields are named apart
 * from their columns: smsBatchId maps to send_id, mobile to phone_num, patientCard to
 * patient_member_no, smsContent to content and sendStatus to status_code. Queries written against
 * the table must therefore use the column names. Getters and setters only copy values in and out,
 * with no checks, so any field may be null.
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
 * @Description  短信推送明细
 */
@Table(name = "ps_sms_send_detail")
public class SmsSendDetailDo{

  /**
   * 主键id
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
   * 短信发送批次Id
   */
  @Column(name = "send_id")
  @ApiModelProperty(value = "短信发送批次id")
  private Long smsBatchId;

  /**
   * 短信发送id
   */
  @Column(name = "sms_id")
  @ApiModelProperty(value = "短信发送id")
  private String smsId;

  /**
   * 联系方式
   */
  @Column(name = "phone_num")
  @ApiModelProperty(name = "联系方式")
  private String mobile;

  /**
   * 会员卡号
   */
  @Column(name = "patient_member_no")
  @ApiModelProperty(name = "会员卡号")
  private String patientCard;

  /**
   * 会员姓名
   */
  @Column(name = "patient_name")
  @ApiModelProperty(name = "会员姓名")
  private String patientName;

  /**
   * 发送短信内容
   */
  @Column(name = "content")
  @ApiModelProperty(name = "发送内容")
  private String smsContent;

  /**
   * 发送状态
   */
  @Column(name = "status_code")
  @ApiModelProperty(name = "发送状态")
  private Integer sendStatus;

  /**
   * 提交状态
   */
  @Column(name = "success_flag")
  @ApiModelProperty(name = "提交状态")
  private Integer successFlag;

  /**
   * 发送状态描述
   */
  @Column(name= "status_desc")
  @ApiModelProperty(name = "发送状态描述")
  private String sendStatusDesc;

  /**
   * 短信发送时间
   */
  @Column(name = "report_time")
  @ApiModelProperty(value = "短信发送时间")
  private Date reportTime;

  /**
   * 品牌id
   */
  @ApiModelProperty(name = "品牌id")
  @Column(name = "pharmaceutical_id")
  private String  pharmaceuticalId;


 /**
   * 所在地区
   */
  @ApiModelProperty(name = "所在地区")
  @Column(name = "area")
  private String  area;

  /**
   * 门店编码
   */
  @ApiModelProperty(name = "门店编码")
  @Column(name = "store_code")
  private String  storeCode;
  
   /**
   * 所属门店
   */
  
 @ApiModelProperty(name = "所属门店")
 @Column(name = "store_name")
 private String storeName;

 /**
 * 药房id
 */
 @ApiModelProperty(value = "药房id")
 @Column(name = "store_id")
 private String  storeId;

  /**
   * 提交状态
   */
  @ApiModelProperty(name = "提交状态")
  @Column(name = "sms_fail_flag")
  private Integer  smsFailFlag;


   /**
   * 订单id
   */

 @Column(name = "sms_order_id")
 private String smsOrderId;






  /**
   * Returns null until an id is set by hand or assigned on insert under the IDENTITY strategy.
   * This key is a Long, while smsId is a separate String.
   */
  public Long getId() {
    return id;
  }

  /**
   * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
   * entity. The same holds for getUpdateTime and getReportTime.
   */
  public Date getCreateTime() {
    return createTime;
  }

  public Date getUpdateTime() {
    return updateTime;
  }

  /**
   * Reads the send_id column. Unboxing a null result to long throws NullPointerException.
   */
  public Long getSmsBatchId() { return smsBatchId; }

  public String getSmsId() {
    return smsId;
  }

  public String getMobile() { return mobile; }

  public String getPatientCard() {
    return patientCard;
  }

  public String getPatientName() { return patientName; }

  public String getSmsContent() {
    return smsContent;
  }

  /**
   * Reads status_code. sendStatus, successFlag and smsFailFlag are three separate Integer columns,
   * and nothing here relates them, so each must be set on its own.
   */
  public Integer getSendStatus() { return sendStatus; }

  public Integer getSuccessFlag() { return successFlag; }

  /**
   * status_desc is held apart from sendStatus, and this class does nothing to keep the text in
   * step with the code.
   */
  public String getSendStatusDesc() { return sendStatusDesc; }

  public Date getReportTime() {
    return reportTime;
  }

  /**
   * Stored as a String under pharmaceutical_id, the same column name used for the brand id in the
   * account and template classes.
   */
  public String getPharmaceuticalId() {
    return pharmaceuticalId;
  }

  public String getArea() {
    return area;
  }

  public String getStoreCode() {
    return storeCode;
  }

  public String getStoreName() {
    return storeName;
  }

  public String getStoreId() {
    return storeId;
  }

  public Integer getSmsFailFlag() {
    return smsFailFlag;
  }

  public  String getSmsOrderId(){
    return smsOrderId;
  }


  /**
   * Overwrites the key without any check. A null id leaves the value to be assigned under the
   * IDENTITY strategy.
   */
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Keeps the passed Date reference, so later changes the caller makes to that object show up in
   * this entity.
   */
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }

  /**
   * Writes send_id. Like every setter here it accepts null, since none of them check their
   * argument.
   */
  public void setSmsBatchId(Long smsBatchId) {
    this.smsBatchId = smsBatchId;
  }

  public void setSmsId(String smsId) {
    this.smsId = smsId;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setPatientCard(String patientCard) {
    this.patientCard = patientCard;
  }

  public void setPatientName(String patientName) {
    this.patientName = patientName;
  }

  public void setSmsContent(String smsContent) {
    this.smsContent = smsContent;
  }

  public void setSendStatus(Integer sendStatus) {
    this.sendStatus = sendStatus;
  }

  public void setSuccessFlag(Integer successFlag) {
    this.successFlag = successFlag;
  }

  public void setSendStatusDesc(String sendStatusDesc) {
    this.sendStatusDesc = sendStatusDesc;
  }

  public void setReportTime(Date reportTime) {
    this.reportTime = reportTime;
  }

  public void setPharmaceuticalId(String pharmaceuticalId) {
    this.pharmaceuticalId = pharmaceuticalId;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setStoreCode(String storeCode) {
    this.storeCode = storeCode;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setSmsFailFlag(Integer smsFailFlag) {
    this.smsFailFlag = smsFailFlag;
  }

  /**
   * Maps to sms_order_id. Unlike the other fields it has no ApiModelProperty, so it carries no
   * Swagger description.
   */
  public void setSmsOrderId(String smsOrderId) {
    this.smsOrderId = smsOrderId;
  }
}
