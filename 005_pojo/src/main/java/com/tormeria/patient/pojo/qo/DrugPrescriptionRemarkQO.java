/*
 * Serializable query object holding a prescription id and a log type code.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class DrugPrescriptionRemarkQO implements Serializable {
    @ApiModelProperty("处方id")
    private String mainId;

    @ApiModelProperty("日志类型")
    private Integer remarkType;
}
