/*
 * Maps one row of ps_coupon_market_patient_bak, holding a coupon market id, a patient id and a
 * send count, through plain getters and setters with no checks. The database assigns id on insert,
 * and every field is a wrapper or reference type that is null until set.
 */
package com.tormeria.patient.pojo.model.coupon;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_coupon_market_patient_bak")
public class CouponMarketPatientBakDo {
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
     * Typed Long to match CouponMarketDo's id, which the column name points to, but no
     * relationship annotation links the two, so callers must keep the reference consistent.
     */
    @ApiModelProperty("主键id")
    @Column(name = "coupon_market_id")
    private Long couponMarketId;

    /**
     * The patient id is a String here, while this table's own id is a Long.
     */
    @Column(name = "patient_id")
    private String patientId;

    /**
     * A nullable Integer with no bound; unboxing it when unset throws NullPointerException.
     */
    @Column(name = "fatal_send_count")
    private Integer fatalSendCount;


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

    public String getPatientId() {
        return patientId;
    }

    public Integer getFatalSendCount() {
        return fatalSendCount;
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

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setFatalSendCount(Integer fatalSendCount) {
        this.fatalSendCount = fatalSendCount;
    }
}
