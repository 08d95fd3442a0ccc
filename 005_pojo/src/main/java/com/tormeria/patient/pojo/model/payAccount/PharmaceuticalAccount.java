/*
 * Keeps one balance snapshot per pharmaceutical_id row of ps_pharmaceutical_account: a money
 * balance, three remaining-quota counters and a status. Plain getters and setters read and write
 * the fields directly. No method checks or adjusts a value, so keeping the counters in step with
 * order records is left to the calling code.
 */
package com.tormeria.patient.pojo.model.payAccount;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_pharmaceutical_account")
public class PharmaceuticalAccount {

    /**
     * 品牌id
     */
    @Id
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;

    /**
     *创建时间
     */
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 更新时间
     */
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 余额
     */
    @Column(name = "money_balance")
    private Double moneyBalance;

    /**
     * 短信基础条数剩余
     */
    @Column(name = "sms_base_balance")
    private Integer smsBaseBalance;
    /**
     * 短信营销条数剩余
     */
    @Column(name = "sms_marketing_balance")
    private Integer smsMarketingBalance;
    /**
     * 语音分钟剩余
     */
    @Column(name = "voice_balance")
    private Integer voiceBalance;
    /**
     * 状态
     */
    @Column(name = "status")
    private Integer status;

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so changing the result changes this
     * object's createTime. getUpdateTime behaves the same way.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Every numeric field is boxed and may be null when its column is null. Unboxing such a result
     * into a double or int throws NullPointerException.
     */
    public Double getMoneyBalance() {
        return moneyBalance;
    }

    public Integer getSmsBaseBalance() {
        return smsBaseBalance;
    }

    public Integer getSmsMarketingBalance() {
        return smsMarketingBalance;
    }

    public Integer getVoiceBalance() {
        return voiceBalance;
    }

    public Integer getStatus() {
        return status;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Setters store whatever they receive, including null or a negative amount. No bound check or
     * rounding is applied.
     */
    public void setMoneyBalance(Double moneyBalance) {
        this.moneyBalance = moneyBalance;
    }

    public void setSmsBaseBalance(Integer smsBaseBalance) {
        this.smsBaseBalance = smsBaseBalance;
    }

    public void setSmsMarketingBalance(Integer smsMarketingBalance) {
        this.smsMarketingBalance = smsMarketingBalance;
    }

    public void setVoiceBalance(Integer voiceBalance) {
        this.voiceBalance = voiceBalance;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
