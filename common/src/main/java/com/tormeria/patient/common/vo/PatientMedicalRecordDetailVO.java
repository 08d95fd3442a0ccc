/*
 * Read-side view of one medical record: the record's texts and codes, the patient's name and
 * credential number, and its pictures. createTime is a Date and the ids are Strings.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 病历详情vo
 */
@Data
public class PatientMedicalRecordDetailVO {
    @ApiModelProperty("病历id")
    private Long id;
    @ApiModelProperty("患者id")
    private String patientId;
    @ApiModelProperty("患者姓名")
    private String patientName;
    /**
     * Named patientIdCard here, while the patient VOs call the credential number credNo.
     */
    @ApiModelProperty("患者证件号")
    private String patientIdCard;
    @ApiModelProperty("互联网医院code")
    private String networkHospitalCode;
    @ApiModelProperty("健康管理业务code")
    private String businessCode;
    @ApiModelProperty("医院id")
    private String hospitalId;
    @ApiModelProperty("医生id")
    private String doctorId;
    @ApiModelProperty("主诉")
    private String mainSuit;
    @ApiModelProperty("现病史")
    private String presentIllness;
    @ApiModelProperty("既往史")
    private String pastHistory;
    @ApiModelProperty("诊断")
    private String diagnosis;
    @ApiModelProperty("创建时间")
    private Date createTime;
    /**
     * May be null or empty when a record has no pictures; each element is a
     * PatientDiseasePictureVo.
     */
    @ApiModelProperty("病历图片")
    private List<PatientDiseasePictureVo> patientDiseasePictureVoList;
}
