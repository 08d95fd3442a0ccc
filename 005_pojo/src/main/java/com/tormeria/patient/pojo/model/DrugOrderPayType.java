package com.tormeria.patient.pojo.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Row of ps_drug_order_pay_type. The amount here is a Double, unlike the BigDecimal amounts on
 * DrugOrder, so summing rows can pick up binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
 * Convert with BigDecimal.valueOf before comparing with order totals.
 */
@Table(name = "ps_drug_order_pay_type")
public class DrugOrderPayType {
    /**
     * id
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String drugOrderPayTypeId;

    /**
     * 订单ID
     */
    @Column(name = "order_id")
    private String orderId;

    /**
     * 流水号
     */
    @Column(name = "trade_no")
    private String tradeNo;

    /**
     * 支付时间
     */
    @Column(name = "pay_time")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm",timezone = "GMT+8")
    private Date payTime;

    /**
     * 交易序号
     */
    @Column(name = "deal_seq")
    private String dealSeq;

    /**
     * 支付方式
     */
    @Column(name = "pay_type")
    private String payType;

    /**
     * 金额
     */
    @Column(name = "pay_amount")
    private Double payAmount;

    /**
     * 获取id
     *
     * @return drugOrderPayTypeId - id
     */
    public String getDrugOrderPayTypeId() {
        return drugOrderPayTypeId;
    }

    /**
     * 获取订单ID
     *
     * @return orderId - 订单ID
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 获取流水号
     *
     * @return tradeNo - 流水号
     */
    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * 获取支付时间
     *
     * @return payTime - 支付时间
     */
    public Date getPayTime() {
        // The @JsonFormat on the field makes Jackson write and read this as "yyyy-MM-dd HH:mm" in
        // GMT+8. Seconds are dropped, an instant at 00:30 UTC appears as 08:30, and incoming JSON
        // must use the same pattern.
        return payTime;
    }

    /**
     * 获取交易序号
     *
     * @return dealSeq - 交易序号
     */
    public String getDealSeq() {
        return dealSeq;
    }

    /**
     * 获取支付方式
     *
     * @return payType - 支付方式
     */
    public String getPayType() {
        return payType;
    }

    /**
     * 获取金额
     *
     * @return payAmount - 金额
     */
    public Double getPayAmount() {
        return payAmount;
    }

    /**
     * 设置id
     *
     * @param drugOrderPayTypeId id
     */
    public void setDrugOrderPayTypeId(String drugOrderPayTypeId) {
        this.drugOrderPayTypeId = drugOrderPayTypeId;
    }

    /**
     * 设置订单ID
     *
     * @param orderId 订单ID
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 设置流水号
     *
     * @param tradeNo 流水号
     */
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * 设置支付时间
     *
     * @param payTime 支付时间
     */
    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    /**
     * 设置交易序号
     *
     * @param dealSeq 交易序号
     */
    public void setDealSeq(String dealSeq) {
        this.dealSeq = dealSeq;
    }

    /**
     * 设置支付方式
     *
     * @param payType 支付方式
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * 设置金额
     *
     * @param payAmount 金额
     */
    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }
}
