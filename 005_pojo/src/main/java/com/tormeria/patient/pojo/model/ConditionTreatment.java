/*
 * Maps one patient's treatment record: a treatment history plus chemotherapy, immunotherapy,
 * adjuvant immunotherapy and adjuvant treatment drugs, each in its own free-text field, next to
 * the common id, timestamps, status, patient and creator.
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
@Table(name = "ps_condition_treatment")
public class ConditionTreatment {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer id;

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

    @Column(name = "create_person")
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @Column(name = "treatment_history")
    @ApiModelProperty(value = "治疗史")
    private String treatmentHistory;

    /**
     * Each drug field is a single string, so any list of drugs has to be encoded into one value.
     * Splitting it is left to callers.
     */
    @Column(name = "chemotherapy_drugs")
    @ApiModelProperty(value = "化疗药品")
    private String chemotherapyDrugs;

    @Column(name = "immunotherapy_drugs")
    @ApiModelProperty(value = "免疫治疗药物")
    private String immunotherapyDrugs;

    @Column(name = "adjuvant_immunotherapy_drugs")
    @ApiModelProperty(value = "辅助免疫治疗药物")
    private String adjuvantImmunotherapyDrugs;

    @Column(name = "adjuvant_treatment_drugs")
    @ApiModelProperty(value = "辅助治疗药物")
    private String adjuvantTreatmentDrugs;

    @ApiModelProperty(value = "病情类型")
    private String condition;
}
