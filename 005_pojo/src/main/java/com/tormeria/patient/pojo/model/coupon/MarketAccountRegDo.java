/*
 * Maps one row of ps_market_account_reg, linking a coupon market id to an account, a store and a
 * login name, through plain getters and setters with no checks. The database assigns id on insert,
 * and every field is null until set.
 */
package com.tormeria.patient.pojo.model.coupon;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_market_account_reg")
public class MarketAccountRegDo {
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
     * enforces the link.
     */
    @ApiModelProperty("主键id")
    @Column(name = "coupon_market_id")
    private Long couponMarketId;

    /**
     * Account and store ids are Strings, unlike this table's Long id, and nothing here checks them
     * against each other or against other tables.
     */
    @Column(name = "account_id")
    private String accountId;

    @Column(name = "store_id")
    private String storeId;
    /**
     * The login name is stored alongside accountId rather than derived from it, so the two can
     * drift apart if only one is updated.
     */
    @ApiModelProperty("登录名")
    @Column(name = "login_name")
    private String loginName;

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

    public String getAccountId() {
        return accountId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getLoginName() {
        return loginName;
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

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
