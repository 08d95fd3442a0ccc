/*
 * Maps a row of ps_account_version, recording which version a user account uses and whether it
 * should be reminded, as a Lombok getter/setter bean whose fields are bound to columns by name.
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
 * isNotice holds 0 for no reminder and 1 for a reminder, but as an Integer it can also be null or
 * any other value.
 */
@Getter
@Setter
@Table(name = "ps_account_version")
public class AccountVersion {

    /**
     * 主键
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String accountVersionId;

    /**
     * 创建时间
     */
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 更新时间
     */
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 账号id
     */
    @Column(name = "user_id")
    private String userId;

    /**
     * 使用版本
     */
    @Column(name = "use_version")
    private String useVersion;

    /**
     * 是否提醒 0：不提醒 1：提醒
     */
    @Column(name = "is_notice")
    private Integer isNotice;

    /**
     * 状态
     */
    @Column(name = "status")
    private Integer status;
}
