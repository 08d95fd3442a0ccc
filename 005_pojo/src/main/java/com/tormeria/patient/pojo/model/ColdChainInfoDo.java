/*
 * Holds one cold-chain delivery record as a plain mutable bean whose fields map onto columns of
 * the ps_cold_chain_info table through javax.persistence annotations. A record brings together the
 * sender and receiver, the patient and prescription details, the devices packed with the goods
 * (each kept both as an ID and as a number), and the timeline and temperatures of the delivery.
 * Callers fill it through the setters and read it back through the getters. Neither side checks or
 * converts anything, so null, empty or out-of-range values pass straight through to storage or
 * JSON. Only the two audit timestamps are Date values with a JSON format; every other time is kept
 * as free text.
 */
package com.tormeria.patient.pojo.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_cold_chain_info")
public class ColdChainInfoDo {

  /**
   * 主键
   */
  @Id
  @Column(name = "id")
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long id;

  /**
   * 创建时间
   */
  @Column(name = "create_time")
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Asia/Shanghai")
  private Date createTime;
  /**
   * 更新时间
   */
  @Column(name = "update_time")
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Asia/Shanghai")
  private Date updateTime;
  /**
   * Nullable status code whose values are not defined in this class. Because it is boxed, null
   * marks an unset value distinct from 0, and unboxing a null into an int throws
   * NullPointerException.
   */
  @Column(name = "status")
  private Integer status;

  @ApiModelProperty("门店id")
  @Column(name = "store_id")
  private String storeId;
  /**
   * 保温箱ID
   */
  @Column(name = "heat_box_id")
  private Long heatBoxId;
  /**
   * 温度计ID
   */
  @Column(name = "temperature_id")
  private Long temperatureId;
  /**
   * 冰排ID
   */
  @Column(name = "ice_id")
  private String iceIds;
  /**
   * 定位设备ID
   */
  @Column(name = "locater_id")
  private Long locaterId;
  /**
   * 创建人
   */
  @Column(name = "create_person")
  private String createPerson;
  /**
   * 寄件人
   */
  @Column(name = "send_person")
  private String sendPerson;
  /**
   * 收货人
   */
  @Column(name = "receiver_person")
  private String receiverPerson;
  /**
   * 收货地址
   */
  @Column(name = "address")
  private String address;
  /**
   * 患者id
   */
  @Column(name = "patient_id")
  private String patientId;
  /**
   * 患者名称
   */
  @Column(name = "patient_name")
  private String patientName;
  /**
   * 联系电话
   */
  @Column(name = "patient_phone")
  private String patientPhone;
  /**
   * 患者就诊卡号
   */
  @Column(name = "patient_no")
  private String patientNo;
  /**
   * 患者性别
   */
  @Column(name = "patient_sex")
  private Integer patientSex;
  /**
   * 患者年龄
   */
  @Column(name = "patient_age")
  private Integer patientAge;
  /**
   * 身份证号
   */
  @Column(name = "patient_id_card")
  private String patientIdCard;
  /**
   * 处方开立医院名称
   */
  @Column(name = "pres_hospital_name")
  private String presHospitalName;
  /**
   * 开方科室名称
   */
  @Column(name = "pres_dept_name")
  private String presDeptName;
  /**
   * 开方医生名称
   */
  @Column(name = "pres_doctor_name")
  private String presDoctorName;
  /**
   * 开立诊断
   */
  @Column(name = "diagnosis")
  private String diagnosis;
  /**
   * 销售单号
   */
  @Column(name = "sales_order")
  private String salesOrderNo;
  /**
   * DTP预约id
   */
  @Column(name = "dtp_reservation_id")
  private String dtpReservationId;
  /**
   * 配送状态
   */
  @Column(name = "deliver_status")
  private Integer deliverStatus;
  /**
   * 出库时间
   */
  @Column(name = "cold_release_time")
  private String coldReleaseTime;
  /**
   * 取冰时间
   */
  @Column(name = "ice_take_time")
  private String iceTakeTime;
  /**
   * 入箱时间
   */
  @Column(name = "ice_into_time")
  private String iceIntoTime;
  /**
   * 开始配送时间
   */
  @Column(name = "deliver_start_time")
  private String deliverStartTime;
  /**
   * 配送开始时温度
   */
  @Column(name = "deliver_start_temperature")
  private String deliverStartTemperature;
  /**
   * 取件签名照片链接
   */
  @Column(name = "pick_sign_urls")
  private String pickSignUrls;
  /**
   * 配送结束时间
   */
  @Column(name = "deliver_end_time")
  private String deliverEndTime;
  /**
   * 配送结束时温度
   */
  @Column(name = "deliver_end_temperature")
  private String deliverEndTemperature;
  /**
   * 配送方式
   */
  @Column(name = "deliver_type")
  private Integer deliverType;
  /**
   * 配送失败原因
   */
  @Column(name = "deliver_fail_reason")
  private String deliverFailReason;
  /**
   * 送达签名照片链接
   */
  @Column(name = "deliver_sign_urls")
  private String deliverSignUrls;
  /**
   * Single receiver-signature URL kept in its own column, apart from pickSignUrls and
   * deliverSignUrls. Those are also single Strings despite their plural names, so any list they
   * hold has to be encoded by the caller.
   */
  @Column(name = "receiver_sign_url")
  private String receiverSignUrl;
  /**
   * 保温箱编号
   */
  @ApiModelProperty("保温箱编号")
  @Column(name = "heat_box_no")
  private String heatBoxNo;
  /**
   * 温度计编号
   */
  @ApiModelProperty("温度计编号")
  @Column(name = "temperature_no")
  private String temperatureNo;
  /**
   * 冰排编号
   */
  @ApiModelProperty("冰排编号")
  @Column(name = "ice_no")
  private String iceNo;
  /**
   * 定位设备编号
   */
  @ApiModelProperty("定位设备编号")
  @Column(name = "locater_no")
  private String locaterNo;

  /**
   * Returns whatever was last set or loaded, or null when nothing has set it.
   */
  public Long getId() {
    return id;
  }

  /**
   * Returns the stored Date object itself, not a copy, so changing it through the returned
   * reference also changes this record. JSON output uses yyyy-MM-dd HH:mm:ss in Asia/Shanghai time
   * whatever the server's zone, so an instant at 00:30 UTC is written with the time 08:30:00.
   */
  public Date getCreateTime() {
    return createTime;
  }

  /**
   * Follows the same shared-reference and JSON format rules as createTime. No other setter touches
   * it, so it changes only through setUpdateTime or through a held reference.
   */
  public Date getUpdateTime() {
    return updateTime;
  }

  public Integer getStatus() {
    return status;
  }

  public String getStoreId() {
    return storeId;
  }

  /**
   * Device links are stored twice: as Long IDs (heatBoxId, temperatureId, locaterId) and as String
   * numbers (heatBoxNo, temperatureNo, locaterNo). Nothing here keeps each pair consistent, so
   * setting one leaves its partner unchanged.
   */
  public Long getHeatBoxId() {
    return heatBoxId;
  }

  public Long getTemperatureId() {
    return temperatureId;
  }

  /**
   * The ice IDs are one String mapped to column ice_id, unlike the other device IDs, which are
   * single Long values. Any separation of several IDs inside it is left to the caller.
   */
  public String getIceIds() {
    return iceIds;
  }

  public Long getLocaterId() {
    return locaterId;
  }

  public String getCreatePerson() {
    return createPerson;
  }

  public String getSendPerson() {
    return sendPerson;
  }

  public String getReceiverPerson() {
    return receiverPerson;
  }

  public String getAddress() {
    return address;
  }

  public String getPatientId() {
    return patientId;
  }

  public String getPatientName() {
    return patientName;
  }

  public String getPatientPhone() {
    return patientPhone;
  }

  public String getPatientNo() {
    return patientNo;
  }

  /**
   * Sex and age are nullable Integers with no code table or range check here, so any int value,
   * including a negative one, is accepted and stored.
   */
  public Integer getPatientSex() {
    return patientSex;
  }

  public Integer getPatientAge() {
    return patientAge;
  }

  public String getPatientIdCard() {
    return patientIdCard;
  }

  public String getPresHospitalName() {
    return presHospitalName;
  }

  public String getPresDeptName() {
    return presDeptName;
  }

  public String getPresDoctorName() {
    return presDoctorName;
  }

  public String getDiagnosis() {
    return diagnosis;
  }

  /**
   * The field name differs from its column, sales_order, so a query written against the table must
   * use the column name.
   */
  public String getSalesOrderNo() {
    return salesOrderNo;
  }

  public String getDtpReservationId() {
    return dtpReservationId;
  }

  /**
   * Delivery status and delivery type (getDeliverType) are bare Integer codes whose values are not
   * defined in this class.
   */
  public Integer getDeliverStatus() {
    return deliverStatus;
  }

  public String getColdReleaseTime() {
    return coldReleaseTime;
  }

  public String getIceTakeTime() {
    return iceTakeTime;
  }

  public String getIceIntoTime() {
    return iceIntoTime;
  }

  public String getDeliverStartTime() {
    return deliverStartTime;
  }

  /**
   * Temperatures are Strings, not numbers, so comparing a start reading with an end reading needs
   * parsing first, and non-numeric text is accepted.
   */
  public String getDeliverStartTemperature() {
    return deliverStartTemperature;
  }

  public String getPickSignUrls() {
    return pickSignUrls;
  }

  public String getDeliverEndTime() {
    return deliverEndTime;
  }

  public String getDeliverEndTemperature() {
    return deliverEndTemperature;
  }

  public Integer getDeliverType() {
    return deliverType;
  }

  public String getDeliverFailReason() {
    return deliverFailReason;
  }

  public String getDeliverSignUrls() {
    return deliverSignUrls;
  }

  public String getReceiverSignUrl() {
    return receiverSignUrl;
  }

  public String getHeatBoxNo() {
    return heatBoxNo;
  }

  public String getTemperatureNo() {
    return temperatureNo;
  }

  public String getIceNo() {
    return iceNo;
  }

  public String getLocaterNo() {
    return locaterNo;
  }

  /**
   * Whatever value is set here replaces the key that identifies the row.
   */
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Stores the caller's Date reference without copying it, so later changes the caller makes to
   * that Date object show up in this record.
   */
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public void setUpdateTime(Date updateTime) {
    this.updateTime = updateTime;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setHeatBoxId(Long heatBoxId) {
    this.heatBoxId = heatBoxId;
  }

  public void setTemperatureId(Long temperatureId) {
    this.temperatureId = temperatureId;
  }

  /**
   * Takes the string as given; it is not split, trimmed or checked for duplicates.
   */
  public void setIceIds(String iceIds) {
    this.iceIds = iceIds;
  }

  public void setLocaterId(Long locaterId) {
    this.locaterId = locaterId;
  }

  public void setCreatePerson(String createPerson) {
    this.createPerson = createPerson;
  }

  public void setSendPerson(String sendPerson) {
    this.sendPerson = sendPerson;
  }

  public void setReceiverPerson(String receiverPerson) {
    this.receiverPerson = receiverPerson;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }

  public void setPatientName(String patientName) {
    this.patientName = patientName;
  }

  public void setPatientPhone(String patientPhone) {
    this.patientPhone = patientPhone;
  }

  public void setPatientNo(String patientNo) {
    this.patientNo = patientNo;
  }

  public void setPatientSex(Integer patientSex) {
    this.patientSex = patientSex;
  }

  public void setPatientAge(Integer patientAge) {
    this.patientAge = patientAge;
  }

  public void setPatientIdCard(String patientIdCard) {
    this.patientIdCard = patientIdCard;
  }

  public void setPresHospitalName(String presHospitalName) {
    this.presHospitalName = presHospitalName;
  }

  public void setPresDeptName(String presDeptName) {
    this.presDeptName = presDeptName;
  }

  public void setPresDoctorName(String presDoctorName) {
    this.presDoctorName = presDoctorName;
  }

  public void setDiagnosis(String diagnosis) {
    this.diagnosis = diagnosis;
  }

  public void setSalesOrderNo(String salesOrderNo) {
    this.salesOrderNo = salesOrderNo;
  }

  public void setDtpReservationId(String dtpReservationId) {
    this.dtpReservationId = dtpReservationId;
  }

  public void setDeliverStatus(Integer deliverStatus) {
    this.deliverStatus = deliverStatus;
  }

  public void setColdReleaseTime(String coldReleaseTime) {
    this.coldReleaseTime = coldReleaseTime;
  }

  public void setIceTakeTime(String iceTakeTime) {
    this.iceTakeTime = iceTakeTime;
  }

  public void setIceIntoTime(String iceIntoTime) {
    this.iceIntoTime = iceIntoTime;
  }

  public void setDeliverStartTime(String deliverStartTime) {
    this.deliverStartTime = deliverStartTime;
  }

  public void setDeliverStartTemperature(String deliverStartTemperature) {
    this.deliverStartTemperature = deliverStartTemperature;
  }

  public void setPickSignUrls(String pickSignUrls) {
    this.pickSignUrls = pickSignUrls;
  }

  public void setDeliverEndTime(String deliverEndTime) {
    this.deliverEndTime = deliverEndTime;
  }

  public void setDeliverEndTemperature(String deliverEndTemperature) {
    this.deliverEndTemperature = deliverEndTemperature;
  }

  public void setDeliverType(Integer deliverType) {
    this.deliverType = deliverType;
  }

  public void setDeliverFailReason(String deliverFailReason) {
    this.deliverFailReason = deliverFailReason;
  }

  public void setDeliverSignUrls(String deliverSignUrls) {
    this.deliverSignUrls = deliverSignUrls;
  }

  public void setReceiverSignUrl(String receiverSignUrl) {
    this.receiverSignUrl = receiverSignUrl;
  }

  /**
   * Changes only the box number; heatBoxId keeps its old value.
   */
  public void setHeatBoxNo(String heatBoxNo) {
    this.heatBoxNo = heatBoxNo;
  }

  public void setTemperatureNo(String temperatureNo) {
    this.temperatureNo = temperatureNo;
  }

  public void setIceNo(String iceNo) {
    this.iceNo = iceNo;
  }

  /**
   * Like every setter in this class, this assigns directly with no validation, so passing null
   * clears the field.
   */
  public void setLocaterNo(String locaterNo) {
    this.locaterNo = locaterNo;
  }
}
