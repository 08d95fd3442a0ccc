/*
 * Maps one row of ps_coupon_market_patient_reg, a coupon market id plus one patient's name, phone,
 * member number, sex, birthday, age, card-opening store and patient id, through plain getters and
 * setters that do no checking. The database assigns id on insert, and every field stays null until
 * set.
 */
package com.tormeria.patient.pojo.model.coupon;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_coupon_market_patient_reg")
public class CouponMarketPatientRegDo {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty("主键id")
    private Long id;
    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;
    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;
    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;
    /**
     * Long like CouponMarketDo's id, which the column name points to; no relationship annotation
     * joins them, so the value is a plain number callers must keep valid.
     */
    @ApiModelProperty("主键id")
    @Column(name = "coupon_market_id")
    private Long couponMarketId;

    @Column(name = "patient_name")
    private String patientName;

    /**
     * Phone and member number are Strings, so leading zeros and symbols survive, and no format is
     * checked.
     */
    @Column(name = "patient_phone")
    private String patientPhone;

    @Column(name = "patient_member_no")
    private String patientMemberNo;

    /**
     * Sex is free text, not a code; any value the writer stored is returned unchanged.
     */
    @Column(name = "patient_sex")
    private String patientSex;

    /**
     * Birthday is a String while age is a separate Integer column; neither is computed from the
     * other here, so updating one leaves the other as it was.
     */
    @Column(name = "patient_birthday")
    private String patientBirthday;

    @ApiModelProperty("年龄")
    @Column(name = "age")
    private Integer age;

    @ApiModelProperty("开卡门店")
    @Column(name = "active_store_name")
    private String activeStoreName;

    /**
     * Patient id sits apart from the member number and is also a String; nothing here requires
     * either to be present.
     */
    @Column(name = "patient_id")
    private String patientId;

    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getCouponMarketId() {
        return couponMarketId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientMemberNo() {
        return patientMemberNo;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public Integer getAge() {
        return age;
    }

    public String getActiveStoreName() {
        return activeStoreName;
    }

    public String getPatientId() {
        return patientId;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCouponMarketId(Long couponMarketId) {
        this.couponMarketId = couponMarketId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientMemberNo(String patientMemberNo) {
        this.patientMemberNo = patientMemberNo;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setActiveStoreName(String activeStoreName) {
        this.activeStoreName = activeStoreName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
