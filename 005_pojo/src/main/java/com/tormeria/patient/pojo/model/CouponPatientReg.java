/*
 * Holds one row of ps_coupon_patient_reg: a coupon entry bound to patient, user and account ids,
 * with its batch and coupon numbers, order amount and sequence, contract id and stage number,
 * check store, check user name and check time, and marketing id and grant time. Fields map to
 * columns through javax.persistence @Column annotations, and two also carry Swagger
 * @ApiModelProperty text for API documentation. The accessors only copy values, so nothing derives
 * invalidTime, either status field or the check fields from one another; callers must keep them
 * consistent.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The key's Java field is couponPatientRegId but it maps to the column named id, so queries
 * written against the table must use id.
 */
@Table(name = "ps_coupon_patient_reg")
public class CouponPatientReg {
    /**
     * The key is an Integer, not a Long as in ContractConfig and CouponConfig, so its largest
     * value is Integer.MAX_VALUE, 2147483647.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer couponPatientRegId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    /**
     * invalidTime is stored as given; nothing here fills it from a validity period or compares it
     * with the current time.
     */
    @Column(name = "invalid_time")
    private Date invalidTime;

    @Column(name = "status")
    private Integer status;

    @Column(name = "coupon_sort")
    private Integer couponSort;

    @Column(name = "coupon_id")
    private String couponId;

    /**
     * batchNum, couponNumber and couponId are three separate String columns, and the class gives
     * none of them a uniqueness or format rule.
     */
    @Column(name = "batch_num")
    private String batchNum;

    @Column(name = "store_id")
    private String storeId;

    @Column(name = "account_id")
    private String accountId;

    @Column(name = "user_id")
    private String userId;

    /**
     * orderAmount keeps the scale it was given, so compare amounts with compareTo: 10.0 and 10.00
     * are equal under compareTo but not under equals, which also compares scale.
     */
    @Column(name = "order_amount")
    private BigDecimal orderAmount;

    @Column(name = "contract_id")
    private String contractId;

    @Column(name = "contract_stage_num")
    private Integer contractStageNum;

    @Column(name = "coupon_number")
    private String couponNumber;

    /**
     * The three check fields are independent: setting checkTime does not set checkStoreId or
     * checkUserName, and any one may be set without the others.
     */
    @Column(name = "check_store_id")
    private String checkStoreId;

    @Column(name = "check_user_name")
    private String checkUserName;

    @Column(name = "check_time")
    private Date checkTime;

    /**
     * couponRegStatus is a separate column from status, and the two are not kept in step by this
     * class.
     */
    @Column(name = "coupon_reg_status")
    private Integer couponRegStatus;

    @Column(name = "patient_id")
    private String patientId;

    @Column(name = "order_seq")
    private String orderSeq;

    @ApiModelProperty("优惠券营销主键id")
    @Column(name = "coupon_market_id")
    private Long couponMarketId;

    /**
     * couponMarketGrantTime is its own column, separate from createTime, so the row's creation
     * time and this grant time may differ.
     */
    @ApiModelProperty("优惠券实际发放实际")
    @Column(name = "coupon_market_grant_time")
    private Date couponMarketGrantTime;

    /**
     * An object built in code holds null here until a key is set or the row is loaded.
     */
    public Integer getCouponPatientRegId() {
        return couponPatientRegId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getInvalidTime() {
        return invalidTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getCouponSort() {
        return couponSort;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getUserId() {
        return userId;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public String getContractId() {
        return contractId;
    }

    public Integer getContractStageNum() {
        return contractStageNum;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public String getCheckStoreId() {
        return checkStoreId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    /**
     * Returns the stored Date itself, so mutating it changes this record's check time.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public Integer getCouponRegStatus() {
        return couponRegStatus;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public Long getCouponMarketId() {
        return couponMarketId;
    }

    public Date getCouponMarketGrantTime() {
        return couponMarketGrantTime;
    }

    public void setCouponPatientRegId(Integer couponPatientRegId) {
        this.couponPatientRegId = couponPatientRegId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setInvalidTime(Date invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCouponSort(Integer couponSort) {
        this.couponSort = couponSort;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * BigDecimal is immutable, so the caller cannot change the stored amount through its own
     * reference after this call.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractStageNum(Integer contractStageNum) {
        this.contractStageNum = contractStageNum;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setCheckStoreId(String checkStoreId) {
        this.checkStoreId = checkStoreId;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public void setCouponRegStatus(Integer couponRegStatus) {
        this.couponRegStatus = couponRegStatus;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setCouponMarketId(Long couponMarketId) {
        this.couponMarketId = couponMarketId;
    }

    public void setCouponMarketGrantTime(Date couponMarketGrantTime) {
        this.couponMarketGrantTime = couponMarketGrantTime;
    }
}
