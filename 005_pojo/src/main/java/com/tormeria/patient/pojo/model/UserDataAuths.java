/*
 * Maps a user data-permission row in ps_user_data_auths that grants one user access to one brand
 * or store id under a given auth type, with a parent id for the object above it. Accessors only;
 * the key is generated by the database.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用户数据权限
 */
@Getter
@Setter
@Table(name = "ps_user_data_auths")
public class UserDataAuths {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long userDataAuthsId;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("创建人")
    @Column(name = "create_person")
    private String createPerson;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    @ApiModelProperty("用户id")
    @Column(name = "user_id")
    private String userId;

    @ApiModelProperty("权限类型")
    @Column(name = "auth_type")
    private Integer authType;

    /**
     * authId and parentId are plain strings, so only the auth type tells whether they name a brand
     * or a store.
     */
    @ApiModelProperty("权限对象id(品牌或门店)")
    @Column(name = "auth_id")
    private String authId;

    @ApiModelProperty("上级id")
    @Column(name = "parent_id")
    private String parentId;
}
