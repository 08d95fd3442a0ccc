/*
 * Returns the id of a newly added prescription to the caller as mainId.
 */
package com.tormeria.patient.pojo.dto.main;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AddPrescriptionResponseDto {
    @ApiModelProperty("处方id")
    private String mainId;
}
