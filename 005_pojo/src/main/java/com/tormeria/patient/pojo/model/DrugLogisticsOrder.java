/*
 * Holds one row of the ps_drug_logistics_order table: a drug delivery order with its sequence and
 * payment numbers, payment time, method and amount, refund time, sender and receiver contact and
 * address parts, distributor, store, display status and sender type. javax.persistence @Column
 * annotations bind each private field to a column, and each field has a getter and setter that
 * only read or assign it. Create and update times are Date values, while pay and refund times are
 * plain Strings, so callers must handle the two kinds differently.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Binds the class to ps_drug_logistics_order; generated SQL uses these table and column names
 * rather than the field names.
 */
@Table(name ="ps_drug_logistics_order")
public class DrugLogisticsOrder {

    /**
     * drugLogisticsOrderId is the primary key in column id, and IDENTITY generation lets the
     * database assign it on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String drugLogisticsOrderId;

    @Column(name = "create_time")
    private Date createTime;


    @Column(name = "update_time")
    private Date updateTime;




    /**
     * orderSeq, dealSeq and bankTradeNo are stored as text exactly as set; no format or uniqueness
     * is enforced in this class.
     */
    @Column(name = "order_seq")
    private String orderSeq;

    @Column(name = "deal_seq")
    private String dealSeq;

    @Column(name = "bank_trade_no")
    private String bankTradeNo;

    /**
     * Pay time is a String, not a Date, so no parsing or time zone handling happens here and the
     * stored format is whatever the setter was given.
     */
    @Column(name = "pay_time")
    private String payTime;

    /**
     * 支付方式:1:微信 2:支付宝 3: 银联
     */
    @Column(name = "pay_method")
    private String payMethod;

    @Column(name = "logistics_name")
    private String logisticsName;

    /**
     * Refund time follows the same String convention as pay time, so comparing two refund times
     * orders them as text, not as instants.
     */
    @Column(name = "refund_time")
    private String refundTime;

    @Column(name = "main_no")
    private String mainNo;


    /**
     * 原始（前端传递）实际支付金额
     */
    @Column(name = "pay_amount")
    private Double payAmount;

    /**
     * 发送者姓名
     */
    @Column(name = "src_name")
    private String srcName;

    /**
     * 发送者联系方式
     */
    @Column(name = "src_phone")
    private String srcPhone;

    /**
     * 发送者所在省
     */
    @Column(name = "src_province")
    private String srcProvince;

    /**
     * 发送者所在市
     */
    @Column(name = "src_city")
    private String srcCity;

    /**
     * 发送者所在区
     */
    @Column(name = "src_district")
    private String srcDistrict;

    /**
     * 发送者所在地址描述
     */
    @Column(name = "src_address")
    private String srcAddress;

    /**
     * 接收者姓名
     */
    @Column(name = "dest_name")
    private String destName;

    /**
     * 接收者联系方式
     */
    @Column(name = "dest_phone")
    private String destPhone;

    /**
     * 接收者所在省
     */
    @Column(name = "dest_province")
    private String destProvince;

    /**
     * 接收者所在市
     */
    @Column(name = "dest_city")
    private String destCity;

    /**
     * 接收者所在区
     */
    @Column(name = "dest_district")
    private String destDistrict;

    /**
     * 接收者所在地址描述
     */
    @Column(name = "dest_address")
    private String destAddress;

    /**
     * 备注信息字段
     */
    @Column(name = "remark")
    private String remark;

    /**
     * 物流状态,对应物流单子的那几个状态,展示状态
     */
    @Column(name = "order_status")
    private Integer orderStatus;

    /**
     * 分销商唯一标识
     */
    @Column(name = "distributor")
    private String distributor;

    /**
     * 分销商联系电话
     */
    @Column(name = "distributor_phone")
    private String distributorPhone;

    /**
     * 院内药房 仅传递门店id,用于给运力方知道是哪家店
     */
    @Column(name = "store_id")
    private String storeId;


    /**
     * 发送方类型 0 sass平台   1 小程序
     */
    @Column(name = "send_type")
    private Integer sendType;





    public String getDrugLogisticsOrderId() {
        return drugLogisticsOrderId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public String getDealSeq() {
        return dealSeq;
    }

    public String getBankTradeNo() {
        return bankTradeNo;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * The method codes are Strings, so "1".equals(getPayMethod()) matches code 1 while comparing
     * against the Integer 1 never does.
     */
    public String getPayMethod() {
        return payMethod;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getMainNo() {
        return mainNo;
    }

    /**
     * Returns a boxed Double that is null when unset; unboxing it to double then throws
     * NullPointerException.
     */
    public Double getPayAmount() {
        return payAmount;
    }

    public String getSrcName() {
        return srcName;
    }

    public String getSrcPhone() {
        return srcPhone;
    }

    public String getSrcProvince() {
        return srcProvince;
    }

    public String getSrcCity() {
        return srcCity;
    }

    public String getSrcDistrict() {
        return srcDistrict;
    }

    public String getSrcAddress() {
        return srcAddress;
    }

    public String getDestName() {
        return destName;
    }

    public String getDestPhone() {
        return destPhone;
    }

    public String getDestProvince() {
        return destProvince;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDistrict() {
        return destDistrict;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The display status is an Integer with no values defined here; use equals rather than == when
     * comparing two Integer objects.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }

    /**
     * Returns only the store id; no store details are held on this order.
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * Returns the sender-type code, which the field comment defines as 0 or 1; any other Integer
     * set earlier is returned unchanged.
     */
    public Integer getSendType() {
        return sendType;
    }

    public void setDrugLogisticsOrderId(String drugLogisticsOrderId) {
        this.drugLogisticsOrderId = drugLogisticsOrderId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setDealSeq(String dealSeq) {
        this.dealSeq = dealSeq;
    }

    public void setBankTradeNo(String bankTradeNo) {
        this.bankTradeNo = bankTradeNo;
    }

    /**
     * Accepts any text, including null or an empty string, since the value is never parsed here.
     */
    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Takes the method code as a String, so callers holding an int must convert it, for example
     * String.valueOf(2) gives "2".
     */
    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setMainNo(String mainNo) {
        this.mainNo = mainNo;
    }

    /**
     * Stores the amount as given, with no rounding or sign check.
     */
    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public void setSrcPhone(String srcPhone) {
        this.srcPhone = srcPhone;
    }

    public void setSrcProvince(String srcProvince) {
        this.srcProvince = srcProvince;
    }

    public void setSrcCity(String srcCity) {
        this.srcCity = srcCity;
    }

    public void setSrcDistrict(String srcDistrict) {
        this.srcDistrict = srcDistrict;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDestPhone(String destPhone) {
        this.destPhone = destPhone;
    }

    public void setDestProvince(String destProvince) {
        this.destProvince = destProvince;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDistrict(String destDistrict) {
        this.destDistrict = destDistrict;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * No transition rules are enforced: any status can replace any other.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public void setDistributorPhone(String distributorPhone) {
        this.distributorPhone = distributorPhone;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Stores any Integer, null included, with no check against the two defined sender types.
     */
    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }
}
