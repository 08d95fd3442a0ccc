/*
 * Paged query parameters for a patient's illness medication consultations: patient id, page index
 * and size, consult type and drug id.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetIllnessMedicationConsultVO {

    @ApiModelProperty("患者ID")
    private String patientId;

    @ApiModelProperty("当前页")
    private Integer pageIndex;

    @ApiModelProperty("页容量")
    private Integer pageSize;

    @ApiModelProperty("用药咨询类型：通用、肿瘤")
    private Integer consultType;

    @ApiModelProperty("药品id")
    private String drugId;
}
