/*
 * Maps one row of ps_member_card_config, the member card configuration kept per mini-program
 * brand: appCode, appId, parentAppId and appSecret beside the id, time and status columns. Swagger
 * reads the @ApiModelProperty labels and persistence reads the column annotations; the class only
 * stores and returns values.
 */
package com.tormeria.patient.pojo.model.memberCard;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 会员卡配置表
 */
@Table(name = "ps_member_card_config")
public class MemberCardConfig {

    /**
     * Unlike the two patient tables in this package group, this key is a Long generated by the
     * database identity column.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "主键id")
    private Long id;

    @ApiModelProperty(value = "创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * Integer status code; the meaning of each value is not defined in this class.
     */
    @ApiModelProperty(value = "数据状态")
    @Column(name = "status")
    private Integer status;

    /**
     * 小程序品牌code
     */
    @ApiModelProperty(value = "小程序品牌code")
    @Column(name = "app_code")
    private String appCode;

    /**
     * 应用id
     */
    @ApiModelProperty(value = "应用id")
    @Column(name = "app_id")
    private String appId;

    /**
     * 应用id
     */
    @ApiModelProperty(value = "应用id")
    @Column(name = "parent_app_id")
    private String parentAppId;

    /**
     * 应用密钥
     */
    @ApiModelProperty(value = "应用密钥")
    @Column(name = "app_secret")
    private String appSecret;

    public Long getId(){
        return id;
    }

    public Date getCreateTime(){
        return createTime;
    }

    public Date getUpdateTime(){
        return updateTime;
    }

    public Integer getStatus(){
        return status;
    }

    public String getAppCode(){
        return appCode;
    }

    public String getAppId(){
        return appId;
    }

    /**
     * parentAppId carries the same "app id" description as appId, so only the field and column
     * names tell the two apart.
     */
    public String getParentAppId(){
        return parentAppId;
    }

    /**
     * Returns the stored secret unchanged, so anything that serializes this object through its
     * getters includes the secret.
     */
    public String getAppSecret(){
        return appSecret;
    }



    public void setId(Long id){
        this.id = id;
    }

    public void setCreateTime(Date createTime){
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime){
        this.updateTime = updateTime;
    }

    public void setStatus(Integer status){
        this.status = status;
    }

    public void setAppCode(String appCode){
        this.appCode = appCode;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    public void setParentAppId(String parentAppId){
        this.parentAppId = parentAppId;
    }

    public void setAppSecret(String appSecret){
        this.appSecret = appSecret;
    }

}
