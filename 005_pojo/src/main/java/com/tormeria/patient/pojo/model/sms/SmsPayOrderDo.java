/*
 * Maps one row of the ps_sms_order table onto a mutable bean. Each row is an order for SMS quota
 * with its payment amount, bank serial number, pay channel, payment and handling times, and three
 * status codes. Several field names differ from their columns: orderNo is order_seq, payMethod is
 * pay_channel, orderStatus is pay_status and dealStatus is handle_status, so native queries must
 * use the @Column names. Values pass only through plain getters and setters with no validation.
 * The id comes from the database's identity column, and with no equals or hashCode defined,
 * instances compare by reference.
 */
package com.tormeria.patient.pojo.model.sms;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_sms_order")
public class SmsPayOrderDo {

    /**
     * Primary key generated by the database under GenerationType.IDENTITY; null on a new instance
     * until something sets it.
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
     * 订单编号
     */
    @ApiModelProperty(value = "订单编号")
    @Column(name = "order_seq")
    private String orderNo;

    /**
     * 支付金额
     */
    @ApiModelProperty(value = "支付金额")
    @Column(name = "pay_amount")
    private BigDecimal payAmount;

    /**
     * 流水号
     */
    @ApiModelProperty(value = "流水号")
    @Column(name = "bank_no")
    private String bankNo;

    /**
     * 支付方式
     */
    @ApiModelProperty(value = "支付方式")
    @Column(name = "pay_channel")
    private Integer payMethod;

    /**
     * 支付时间
     */
    @ApiModelProperty(value = "支付时间")
    @Column(name = "pay_time")
    private Date payTime;

    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态")
    @Column(name = "pay_status")
    private Integer orderStatus;

    /**
     * 处理状态
     */
    @ApiModelProperty(value = "处理状态")
    @Column(name = "handle_status")
    private Integer dealStatus;

    /**
     * 数据状态
     */
    @ApiModelProperty(value = "数据状态")
    @Column(name = "status")
    private Integer status;

    /**
     * The quota is kept as a String even though it counts messages, so arithmetic on it needs
     * parsing first, and Integer.parseInt throws NumberFormatException on null or non-numeric
     * text.
     */
    @ApiModelProperty(value = "短信配额条数")
    @Column(name = "combo_quota")
    private String comboQuota;

    /**
     * handleTime and payTime are separate nullable Dates; nothing here keeps them in order or ties
     * either one to dealStatus or orderStatus.
     */
    @ApiModelProperty(value = "处理时间")
    @Column(name = "handle_time")
    private Date handleTime;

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

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * BigDecimal keeps the exact decimal amount, and its equals also compares scale: 10.0 and
     * 10.00 are not equal under equals, while compareTo returns 0 for them.
     */
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public String getBankNo() {
        return bankNo;
    }

    /**
     * payMethod, orderStatus, dealStatus and status are boxed Integers with no codes defined here;
     * unboxing a null one throws NullPointerException.
     */
    public Integer getPayMethod() {
        return payMethod;
    }

    public Date getPayTime() {
        return payTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getDealStatus() {
        return dealStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public String getComboQuota() {
        return comboQuota;
    }

    public Date getHandleTime() {
        return handleTime;
    }

    /**
     * Setters store what they receive without copying or checking; a Date passed in stays shared
     * with the caller, so later changes to it show up here.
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

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setDealStatus(Integer dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setComboQuota(String comboQuota) {
        this.comboQuota = comboQuota;
    }

    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }
}
