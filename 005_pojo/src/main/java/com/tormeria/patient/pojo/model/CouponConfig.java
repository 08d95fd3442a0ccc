/*
 * Holds one row of ps_coupon_config, the settings of a coupon: class and deduction type, two money
 * amounts, validity in days, store and drug scope, stock limits, use channel, expiry reminder and
 * a minimum buy count. Fields map to columns through javax.persistence @Column annotations, and
 * the accessors copy values in and out with no validation, defaults or computed values. The coded
 * settings are boxed Integers whose meanings are listed in the accessor comments, but the class
 * never interprets them, so no rule tying the deduction type to couponAmount, or stockLimitType to
 * stockLimitCount, is enforced here.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Every column name is its field name in snake_case, for example couponMinLimitAmount maps to
 * coupon_min_limit_amount, so queries written against the table must use the snake_case names.
 */
@Table(name = "ps_coupon_config")
public class CouponConfig {
    /**
     * The key is a Long filled by the database's identity column when the row is inserted.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "status")
    private Integer status;

    /**
     * couponCode is a String column separate from the numeric id, and nothing in this class makes
     * it unique or non-null.
     */
    @Column(name = "coupon_code")
    private String couponCode;

    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    @Column(name = "coupon_name")
    private String couponName;

    @Column(name = "coupon_class")
    private Integer couponClass;

    @Column(name = "coupon_deductions_type")
    private Integer couponDeductionsType;

    /**
     * couponAmount and couponMinLimitAmount are Doubles, while CouponPatientReg keeps orderAmount
     * as a BigDecimal, so comparing one with the other needs a conversion between the two types.
     */
    @Column(name = "coupon_amount")
    private Double couponAmount;

    /**
     * The class does not check that either amount is positive or how the two relate; a null here
     * means the column was empty, not zero.
     */
    @Column(name = "coupon_min_limit_amount")
    private Double couponMinLimitAmount;

    /**
     * validDays is only a day count; this class stores no start date, so turning it into an expiry
     * date needs a date held outside this object.
     */
    @Column(name = "valid_days")
    private Integer validDays;

    @Column(name = "apply_store_type")
    private Integer applyStoreType;

    @Column(name = "apply_drug_type")
    private Integer applyDrugType;

    @Column(name = "coupon_status")
    private Integer couponStatus;

    /**
     * stockLimitType and stockLimitCount are set independently; setting the type neither resets
     * nor requires the count.
     */
    @Column(name = "stock_limit_type")
    private Integer stockLimitType;

    @Column(name = "stock_limit_count")
    private Integer stockLimitCount;

    /**
     * useRules is free text, stored and returned exactly as given.
     */
    @Column(name = "use_rules")
    private String useRules;

    @Column(name = "use_channel")
    private Integer useChannel;

    @Column(name = "expire_remind")
    private Integer expireRemind;

    /**
     * minBuyCount is an Integer, so unlike the two Double amount fields it can hold only whole
     * numbers.
     */
    @Column(name = "min_buy_count")
    private Integer minBuyCount;

    /**
     * 获取编码
     *
     * @return
     */
    public Long getId() {
        return id;
    }

    /**
     * 获取创建时间
     *
     * @return
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 获取更新时间
     *
     * @return
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * status is a separate column from couponStatus; the two are read and written independently
     * and neither is derived from the other.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 获取优惠券编号
     *
     * @return
     */
    public String getCouponCode() {
        return couponCode;
    }

    /**
     * 获取医药公司id
     *
     * @return
     */
    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    /**
     * 获取优惠券名称
     *
     * @return
     */
    public String getCouponName() {
        return couponName;
    }

    /**
     * 获取优惠券类型：1满减，2折扣
     *
     * @return
     */
    public Integer getCouponClass() {
        return couponClass;
    }

    /**
     * 获取优惠券抵扣类型：1金额抵扣，2百分比抵扣
     *
     * @return
     */
    public Integer getCouponDeductionsType() {
        return couponDeductionsType;
    }

    /**
     * 获取优惠券抵扣金额
     *
     * @return
     */
    public Double getCouponAmount() {
        // Returns null rather than 0 when no amount is stored, so callers doing arithmetic need a
        // null check before unboxing.
        return couponAmount;
    }

    /**
     * 获取优惠券使用限制
     *
     * @return
     */
    public Double getCouponMinLimitAmount() {
        return couponMinLimitAmount;
    }

    /**
     * 获取有效期
     *
     * @return
     */
    public Integer getValidDays() {
        return validDays;
    }

    /**
     * 获取适用门店：1所有门店，2指定门店
     *
     * @return
     */
    public Integer getApplyStoreType() {
        return applyStoreType;
    }

    /**
     * 获取适用药品：1所有药品，2该医药公司所有药品
     *
     * @return
     */
    public Integer getApplyDrugType() {
        return applyDrugType;
    }

    /**
     * 获取 优惠券状态 1-进行中，2-停用
     *
     * @return
     */
    public Integer getCouponStatus() {
        return couponStatus;
    }

    /**
     * 获取优惠券库存限制类型 1-不限库存，2-设置限定库存
     *
     * @return
     */
    public Integer getStockLimitType() {
        // Returns only the type code; the count that goes with it comes from getStockLimitCount
        // and is not checked against it.
        return stockLimitType;
    }

    /**
     * 获取优惠券库存设置
     *
     * @return
     */
    public Integer getStockLimitCount() {
        return stockLimitCount;
    }

    /**
     * 获取使用规则
     *
     * @return
     */
    public String getUseRules() {
        return useRules;
    }

    /**
     * 获取优惠券 1-一次性优惠券，2循环优惠券
     *
     * @return
     */
    public Integer getUseChannel() {
        return useChannel;
    }

    /**
     * 获取优惠券到期提醒，1-提醒，2-不提醒
     *
     * @return
     */
    public Integer getExpireRemind() {
        return expireRemind;
    }

    /**
     * 获取最小减免门槛
     *
     * @return
     */
    public Integer getMinBuyCount() {
        return minBuyCount;
    }

    /**
     * 设置编码
     *
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 设置创建时间
     *
     * @param createTime
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Like every setter in this class, stores the value without checking it against any code list,
     * so values outside the documented codes are accepted.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 设置优惠券编号
     *
     * @param couponCode
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * 设置医药公司id
     *
     * @param pharmaceuticalId
     */
    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    /**
     * 设置优惠券名称
     *
     * @param couponName
     */
    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * 设置优惠券类型：1满减，2折扣
     *
     * @param couponClass
     */
    public void setCouponClass(Integer couponClass) {
        this.couponClass = couponClass;
    }

    /**
     * 设置优惠券抵扣类型：1金额抵扣，2百分比抵扣
     *
     * @param couponDeductionsType
     */
    public void setCouponDeductionsType(Integer couponDeductionsType) {
        this.couponDeductionsType = couponDeductionsType;
    }

    /**
     * 设置优惠券抵扣金额
     *
     * @param couponAmount
     */
    public void setCouponAmount(Double couponAmount) {
        // Any Double is stored as given, including negative values, NaN, infinity and null.
        this.couponAmount = couponAmount;
    }

    /**
     * 设置优惠券使用限制
     *
     * @param couponMinLimitAmount
     */
    public void setCouponMinLimitAmount(Double couponMinLimitAmount) {
        this.couponMinLimitAmount = couponMinLimitAmount;
    }

    /**
     * 设置有效期
     *
     * @param validDays
     */
    public void setValidDays(Integer validDays) {
        this.validDays = validDays;
    }

    /**
     * 设置适用门店：1所有门店，2指定门店
     *
     * @param applyStoreType
     */
    public void setApplyStoreType(Integer applyStoreType) {
        this.applyStoreType = applyStoreType;
    }

    /**
     * 设置适用药品：1所有药品，2该医药公司所有药品
     *
     * @param applyDrugType
     */
    public void setApplyDrugType(Integer applyDrugType) {
        this.applyDrugType = applyDrugType;
    }

    /**
     * 设置 优惠券状态 1-进行中，2-停用
     *
     * @param couponStatus
     */
    public void setCouponStatus(Integer couponStatus) {
        this.couponStatus = couponStatus;
    }

    /**
     * 设置优惠券库存限制类型 1-不限库存，2-设置限定库存
     *
     * @param stockLimitType
     */
    public void setStockLimitType(Integer stockLimitType) {
        this.stockLimitType = stockLimitType;
    }

    /**
     * 设置优惠券库存设置
     *
     * @param stockLimitCount
     */
    public void setStockLimitCount(Integer stockLimitCount) {
        this.stockLimitCount = stockLimitCount;
    }

    /**
     * 设置使用规则
     *
     * @param useRules
     */
    public void setUseRules(String useRules) {
        this.useRules = useRules;
    }

    /**
     * 设置优惠券 1-一次性优惠券，2循环优惠券
     *
     * @param useChannel
     */
    public void setUseChannel(Integer useChannel) {
        this.useChannel = useChannel;
    }

    /**
     * 设置优惠券到期提醒，1-提醒，2-不提醒
     *
     * @param expireRemind
     */
    public void setExpireRemind(Integer expireRemind) {
        this.expireRemind = expireRemind;
    }

    /**
     * 设置最小减免门槛
     *
     * @param minBuyCount
     */
    public void setMinBuyCount(Integer minBuyCount) {
        this.minBuyCount = minBuyCount;
    }
}
