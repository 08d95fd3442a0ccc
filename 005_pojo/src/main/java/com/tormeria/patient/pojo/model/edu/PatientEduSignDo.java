/*
 * Maps one row of ps_patient_edu_sign_info, a sign-in record together with the usual id, timestamp
 * and status columns. A record is tied to a person only through openId and the platform code. The
 * accessors only read and write fields, with no checks or defaults.
 */
package com.tormeria.patient.pojo.model.edu;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Description 签到记录数据
 **/
@Table(name = "ps_patient_edu_sign_info")
public class PatientEduSignDo {

    /**
     * 主键
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty("主键id")
    private Long id;

    /**
     * 创建时间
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
     * 数据状态
     */
    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    /**
     * openId maps to the open_id column, and the class does not check it for null or blank values.
     */
    @Column(name = "open_id")
    private String openId;


    @ApiModelProperty("平台 1 DTP新特药预约 2 安康会员管理中心小程序 ")
    private Integer platform;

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

    public String getOpenId() {
        return openId;
    }

    public Integer getPlatform() {
        return platform;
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

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
}
