/*
 * Maps one row of ps_patient_edu_online_reg, linking a patient, by a String patientId, to a
 * patient education activity, by a Long patientEduId. It also records a sign-in status for that
 * pairing. It has the same id, timestamp and status columns as the other edu classes and holds
 * nothing beyond plain getters and setters.
 */
package com.tormeria.patient.pojo.model.edu;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_patient_edu_online_reg")
public class PatientEduOnlineRegDo {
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
     * 患教服务主键id
     */
    @ApiModelProperty("患教服务主键id")
    @Column(name = "patient_edu_id")
    private Long patientEduId;

    /**
     * 患者id
     */
    @ApiModelProperty("患者id")
    @Column(name = "patient_id")
    private String patientId;

    /**
     * 签到状态
     */
    @ApiModelProperty("签到状态")
    @Column(name = "sign_status")
    private Integer signStatus;


    public Long getId() {
        return id;
    }

    /**
     * Returns the stored Date reference rather than a copy, as does getUpdateTime, so changes made
     * by the caller also change this object.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * This has the same Long type as PatientEduInfoDo's id, but nothing here checks that the
     * referenced row exists.
     */
    public Long getPatientEduId() {
        return patientEduId;
    }

    public String getPatientId() {
        return patientId;
    }

    /**
     * signStatus is a nullable Integer, and the codes it can take are not defined in this class.
     */
    public Integer getSignStatus() {
        return signStatus;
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

    public void setPatientEduId(Long patientEduId) {
        this.patientEduId = patientEduId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }
}
