/*
 * Body for adding a medical record. Only patientId is checked; every other field, the list
 * included, may be null.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 新增病历请求vo
 */
@Data
public class SavePatientMedicalRecordReqVO {
    @ApiModelProperty("患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;
    @ApiModelProperty("互联网医院code")
    private String networkHospitalCode;
    @ApiModelProperty("健康管理业务code  jkgl")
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
    @ApiModelProperty("病历图片")
    private List<PatientDiseasePictureVo> patientDiseasePictureVoList;
}
