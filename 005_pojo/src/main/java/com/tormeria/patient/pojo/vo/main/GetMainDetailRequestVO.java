/*
 * Request body naming one prescription by its id for a detail lookup.
 */
package com.tormeria.patient.pojo.vo.main;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetMainDetailRequestVO {
    @ApiModelProperty(value = "处方id")
    private String mainId;
}
