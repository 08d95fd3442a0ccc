/*
 * Maps one diabetes record row of ps_healthy_diabetes for a patient. It holds the type, basic
 * symptoms, microcirculatory and nerve lesions, complications and allergy history as free text.
 * Its id, timestamp, status and patient_id layout matches the other Healthy* record classes.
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
@Table(name = "ps_healthy_diabetes")
public class HealthyDiabetes {
    /**
     * This Integer key is filled by the database identity column on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer healthyDiabetesId;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    /**
     * The patient is referenced by a String id. Nothing in this class limits a patient to a single
     * diabetes row.
     */
    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;

    @Column(name = "dm_info")
    @ApiModelProperty(value = "基础症状")
    private String dmInfo;

    /**
     * The diabetes type is stored as text rather than as a numeric code, so this class accepts any
     * value the caller writes.
     */
    @Column(name = "dm_type")
    @ApiModelProperty(value = "糖尿病分型")
    private String dmType;

    @Column(name = "dm_microcirculatory_lesions")
    @ApiModelProperty(value = "微循环病变")
    private String dmMicrocirculatoryLesions;

    @Column(name = "dm_neuropathy")
    @ApiModelProperty(value = "神经病变")
    private String dmNeuropathy;

    /**
     * Complications and allergy history are single strings, so several entries have to share one
     * text value.
     */
    @Column(name = "dm_complication")
    @ApiModelProperty(value = "合并症")
    private String dmComplication;

    @Column(name = "dm_allergy_history")
    @ApiModelProperty(value = "过敏史")
    private String dmAllergyHistory;
}
