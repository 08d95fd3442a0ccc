/*
 * Reply item of the medical-tag list: the tag's id and name with its business code, business name
 * and patient id, as MedicalTagTest reads back.
 */
package com.tormeria.patient.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者标签列表返回vo
 *
 */
@Data
public class PatientMedicalTagResVO {

    @ApiModelProperty("标签id")
    private Long id;

    @ApiModelProperty("病例标签")
    private String tagName;

    @ApiModelProperty("业务code")
    private String businessCode;

    @ApiModelProperty("业务名称")
    private String businessName;

    @ApiModelProperty("患者id")
    private String patientId;
}
