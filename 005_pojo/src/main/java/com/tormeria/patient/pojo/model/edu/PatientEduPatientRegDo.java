/*
 * Maps one row of ps_patient_edu_patient_reg, pairing a Long patientEduId with a String patientId
 * as a registration for an activity. Its fields match PatientEduOnlineRegDo except that it has no
 * signStatus. Like the other edu classes, it only stores values through plain getters and setters.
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
 * 患者患教活动报名记录
 **/
@Table(name = "ps_patient_edu_patient_reg")
public class PatientEduPatientRegDo {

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


    @Column(name="patient_id")
    private String patientId;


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

    /**
     * Nothing in this class stops two rows from having the same patientEduId and patientId; any
     * uniqueness has to come from the table or the calling code.
     */
    public Long getPatientEduId() {
        return patientEduId;
    }

    public String getPatientId() {
        return patientId;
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
}
