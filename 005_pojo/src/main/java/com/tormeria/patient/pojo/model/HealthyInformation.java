/*
 * Maps one general health profile row of ps_healthy_information for a patient. It holds height,
 * weight, BMI and waistline, insurance type, medical, family and allergy histories, smoking and
 * drinking habits, and the patient's stated intention. Every detail column is a String.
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
@Table(name = "ps_healthy_information")
public class HealthyInformation {
    /**
     * This Integer key is filled by the database identity column on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer healthyInformationId;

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
     * Height, weight, bmi and waistline are all strings, so no unit or number format is enforced
     * here.
     */
    @Column(name = "height")
    @ApiModelProperty(value = "身高")
    private String height;

    @Column(name = "weight")
    @ApiModelProperty(value = "体重")
    private String weight;

    /**
     * Stored as supplied. Nothing in this class computes it, so for 1.70 m and 65 kg a caller must
     * work out 65 / 1.70² ≈ 22.5 itself and write it.
     */
    @Column(name = "bmi")
    @ApiModelProperty(value = "bmi值")
    private String bmi;

    @Column(name = "waistline")
    @ApiModelProperty(value = "腰围")
    private String waistline;

    /**
     * Free text, unlike PatientStore.insuranceMedical, which uses the numeric codes 1 to 3.
     */
    @Column(name = "health_care")
    @ApiModelProperty(value = "医保类型")
    private String healthCare;

    @Column(name = "medical_history")
    @ApiModelProperty(value = "既往病史")
    private String medicalHistory;

    @Column(name = "family_history")
    @ApiModelProperty(value = "家族史")
    private String familyHistory;

    @Column(name = "allergic_history")
    @ApiModelProperty(value = "过敏史")
    private String allergicHistory;

    /**
     * Smoking and drinking are free text, so this class defines no fixed answers for either.
     */
    @Column(name = "smoking")
    @ApiModelProperty(value = "吸烟情况")
    private String smoking;

    @Column(name = "drinking")
    @ApiModelProperty(value = "饮酒情况")
    private String drinking;

    @Column(name = "intention")
    @ApiModelProperty(value = "患者意向")
    private String intention;
}
