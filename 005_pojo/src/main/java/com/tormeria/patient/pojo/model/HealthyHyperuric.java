/*
 * Maps one hyperuricemia record row of ps_healthy_hyperuric for a patient: illness stage, basic
 * symptoms, the value recorded at filing, and complications, all as text.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_healthy_hyperuric")
public class HealthyHyperuric {
    /**
     * This Integer key is filled by the database identity column on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer healthyHyperuricId;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * The stage is text, so this class checks no fixed set of stages.
     */
    @Column(name = "hua_illness_level")
    @ApiModelProperty(value = "血症分期")
    private String huaIllnessLevel;

    @Column(name = "hua_info")
    @ApiModelProperty(value = "基础症状")
    private String huaInfo;

    /**
     * The value recorded at filing is a String, so this class enforces no unit or numeric range,
     * and arithmetic on it needs parsing first.
     */
    @Column(name = "hua_value")
    @ApiModelProperty(value = "建档时血尿值")
    private String huaValue;

    @Column(name = "hua_complication")
    @ApiModelProperty(value = "合并症")
    private String huaComplication;
}
