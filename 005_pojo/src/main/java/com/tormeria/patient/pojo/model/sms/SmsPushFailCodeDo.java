/*
 * Maps one row of the ps_sms_fail_code table onto a mutable bean that pairs an SMS push failure
 * code with its description text. Plain getters and setters carry the values, and the database's
 * identity column assigns the id. failCode is a String, so codes compare as text: "01" and "1" are
 * different values.
 */
package com.tormeria.patient.pojo.model.sms;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_sms_fail_code")
public class SmsPushFailCodeDo {

    /**
     * Primary key filled by the database under GenerationType.IDENTITY; null until something sets
     * it.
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
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 错误码
     */
    @ApiModelProperty(value = "错误码")
    @Column(name = "fail_code")
    private String failCode;

    /**
     * 描述
     */
    @ApiModelProperty(value = "描述")
    @Column(name = "desc")
    private String failDesc;

    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getFailCode() {
        return failCode;
    }

    public String getFailDesc() {
        return failDesc;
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

    /**
     * Stored exactly as passed, with no trimming or case change, so code matching failures by this
     * value sees it as set.
     */
    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }

    public void setFailDesc(String failDesc) {
        this.failDesc = failDesc;
    }
}
