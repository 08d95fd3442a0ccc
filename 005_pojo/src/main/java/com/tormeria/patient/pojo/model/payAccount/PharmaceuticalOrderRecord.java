/*
 * Describes one top-up or package purchase stored in ps_pharmaceutical_order_record. It carries
 * the same pharmaceutical_id column that keys PharmaceuticalAccount. packageType decides how the
 * two quota fields are read, and the bank fields hold transfer or payment details. payStatus,
 * handleStatus and status are kept as three separate integer columns. Every accessor reads or
 * writes exactly one field with no checks, so any rule linking the fields is kept by callers. The
 * @ApiModelProperty texts only feed generated Swagger documentation and play no part in the column
 * mapping.
 */
package com.tormeria.patient.pojo.model.payAccount;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_pharmaceutical_order_record")
public class PharmaceuticalOrderRecord {

    @Id
    @ApiModelProperty("id")
    @Column(name = "id")
    private String id;

    /**
     *创建时间
     */
    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 品牌id
     */
    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    /**
     * 1充值,2短信提醒类套餐,3,短信营销类套餐,4语音套餐
     */
    @ApiModelProperty("1充值,2短信提醒类套餐,3,短信营销类套餐,4语音套餐")
    @Column(name = "package_type")
    private Integer packageType;
    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    @Column(name = "create_person")
    private String createPerson;
    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    @Column(name = "order_seq")
    private String orderSeq;
    /**
     * 金额
     */
    @ApiModelProperty("金额")
    @Column(name = "pay_amount")
    private Double payAmount;

    /**
     * 购买数量
     */
    @ApiModelProperty("购买数量")
    @Column(name = "buy_count")
    private Integer buyCount;

    /**
     * 本单充值/购买后余额
     */
    @ApiModelProperty("本单充值/购买后余额")
    @Column(name = "current_balance")
    private Double currentBalance;

    /**
     *套餐配额,当type为1时为空,为2,3时表示短信条数,为4时表示语音分钟
     */
    @ApiModelProperty("套餐配额,当type为1时为空,为2,3时表示短信条数,为4时表示语音分钟")
    @Column(name = "combo_quota")
    private Integer comboQuota;

    /**
     * 套餐配额余量,类型定义同comboQuota
     */
    @ApiModelProperty("套餐当前余量,类型定义同comboQuota")
    @Column(name = "balance_quota")
    private Integer balanceQuota;

    /**
     * 单价
     */
    @ApiModelProperty("单价")
    @Column(name = "unit_price")
    private Double unitPrice;
    /**
     * 银行流水号
     */
    @ApiModelProperty("银行流水号,聚合支付时存在")
    @Column(name = "bank_no")
    private String bankNo;
    /**
     * 对公转账银行卡号
     */
    @ApiModelProperty("对公转账银行卡号")
    @Column(name = "bank_card_no")
    private String bankCardNo;
    /**
     * 对公转账银行卡用户名
     */
    @ApiModelProperty("对公转账银行卡用户名")
    @Column(name = "bank_card_name")
    private String bankCardName;
    /**
     * 转账时间
     */
    @ApiModelProperty("对公转账银行卡用户名")
    @Column(name = "transfer_time")
    private Date transferTime;
    /**
     * 支付方式
     */
    @ApiModelProperty("支付方式")
    @Column(name = "pay_channel")
    private Integer payChannel;
    /**
     * 支付时间
     */
    @ApiModelProperty("支付时间")
    @Column(name = "pay_time")
    private Date payTime;
    /**
     * 支付状态,1待支付,2已支付,5已退款
     */
    @ApiModelProperty("支付状态,1待支付,2已支付,5已退款")
    @Column(name = "pay_status")
    private Integer payStatus;
    /**
     * 处理状态
     */
    @ApiModelProperty("支付状态,1待支付,2已支付,5已退款")
    @Column(name = "handle_status")
    private Integer handleStatus;
    /**
     * 状态
     */
    @Column(name = "status")
    private Integer status;

    public String getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    /**
     * packageType gives comboQuota and balanceQuota their unit. Code that reads the quotas should
     * branch on this value first, because the quota numbers carry no unit of their own.
     */
    public Integer getPackageType() {
        return packageType;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    /**
     * payAmount, currentBalance and unitPrice are stored independently as boxed Doubles. Any
     * relation between them, such as a total built from unitPrice and buyCount, has to be computed
     * and set by the caller.
     */
    public Double getPayAmount() {
        return payAmount;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public Integer getComboQuota() {
        return comboQuota;
    }

    public Integer getBalanceQuota() {
        return balanceQuota;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    /**
     * Returns the stored Date instance rather than a copy, as do the other Date getters here.
     * Mutating the result alters this record.
     */
    public Date getTransferTime() {
        return transferTime;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public Date getPayTime() {
        return payTime;
    }

    /**
     * payStatus, handleStatus and status are independent columns, and setting one never touches
     * another. A change of state that involves several of them has to set each one.
     */
    public Integer getPayStatus() {
        return payStatus;
    }

    public Integer getHandleStatus() {
        return handleStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setComboQuota(Integer comboQuota) {
        this.comboQuota = comboQuota;
    }

    /**
     * balanceQuota is stored exactly as given. Lowering it as quota is used, and keeping it
     * between zero and comboQuota, is not done in this class.
     */
    public void setBalanceQuota(Integer balanceQuota) {
        this.balanceQuota = balanceQuota;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * bankNo, bankCardNo and bankCardName are plain strings with no format check. Each may remain
     * null, because the setters accept and store null.
     */
    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public void setTransferTime(Date transferTime) {
        this.transferTime = transferTime;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setHandleStatus(Integer handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
