/*
 * Maps one row of the ps_account_info table to a mutable bean that holds a login account's
 * credentials, its links to an employee, a store and WeChat identities, and its profile data.
 * Lombok generates a getter and setter for every field, and the javax.persistence annotations bind
 * each field to its column by name, so Java names need not match the columns; for example,
 * accountInfoId is stored in id.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * Status-like fields are plain Integer codes whose meanings are given in their comments (for
 * example, pwInitStatus 1 means initial and 2 means changed). Nothing here checks that a value is
 * in range, and any of them may be null.
 */
@Getter
@Setter
@Table(name = "ps_account_info")
public class AccountInfo {

    /**
     * 主键
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String accountInfoId;

    /**
     * 创建时间
     */
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 创建人
     */
    @Column(name = "create_person")
    private String createPerson;

    /**
     * 更新时间
     */
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 账号id/登录账号 显示的业务code
     */
    @Column(name = "account_no")
    private String accountNo;

    /**
     * 登录密码
     */
    @Column(name = "account_pw")
    private String accountPw;

    /**
     * 密码盐
     *
     */
    @Column(name = "pw_salt")
    private String pwSalt;

    /**
     * 员工编号
     */
    @Column(name = "empl_no")
    private String emplNo;

    /**
     * 门店id
     */
    @Column(name = "store_id")
    private String storeId;

    /**
     * 微信openID
     */
    @Column(name = "wx_open_id")
    private String wxOpenId;
    /**
     * 登录账号名（老板自有可设置）
     */
    @Column(name = "login_name")
    private String loginName;

    /**
     * 登录手机号
     */
    @Column(name = "telephone")
    private String telephone;

    /**
     * 密码初始化状态：1.初始 2.修改过
     */
    @Column(name = "pw_init_status")
    private Integer pwInitStatus;

    /**
     * 状态：1.正常 2.无效
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 账号认证类型：1.im注册 2.手机号注册 9.其他注册类型
     */
    @Column(name = "auth_type")
    private Integer authType;

    /**
     * 企业微信账号
     */
    @Column(name = "wecom")
    private String wecom;

    /**
     * 头像
     */
    @Column(name = "head_portrait")
    private String headPortrait;

    /**
     * 职业简介
     */
    @Column(name = "brief_introduct")
    private String briefIntroduct;
}
