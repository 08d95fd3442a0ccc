/*
 * One medical-record picture, the element type of the picture lists in
 * SavePatientMedicalRecordReqVO and PatientMedicalRecordDetailVO; the type name is display text
 * beside the numeric type.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 病历图片vo
 */
@Data
public class PatientDiseasePictureVo {
    @ApiModelProperty("图片id")
    private Long id;
    @ApiModelProperty("图片地址")
    private String pictureUrl;
    @ApiModelProperty("图片类型 2:病历图片")
    private Integer medicalPictureType;
    @ApiModelProperty("图片类型名称")
    private String medicalPictureTypeName;
}
