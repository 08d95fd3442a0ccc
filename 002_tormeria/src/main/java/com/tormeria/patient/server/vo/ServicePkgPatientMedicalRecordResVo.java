/*
 * Reply item of the service-package medical-record list: one record's patient name, doctor,
 * complaint, diagnosis and creation time, without the pictures the detail view adds.
 */
package com.tormeria.patient.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 服务包患者病历列表返回vo
 *
 */
@Data
public class ServicePkgPatientMedicalRecordResVo {

    @ApiModelProperty("病历id")
    private Long id;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("医生id")
    private String doctorId;

    @ApiModelProperty("主诉")
    private String mainSuit;

    @ApiModelProperty("诊断")
    private String diagnosis;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
