/*
 * Applies one filing person, loginName, to every patient in patientIds in a single batch request.
 */
package com.tormeria.patient.pojo.dto.patient.nanhua;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class BatchUpdatePatientDto {
    @ApiModelProperty("患者id")
    private List<String> patientIds;

    @ApiModelProperty("建档人")
    private String loginName;
}
