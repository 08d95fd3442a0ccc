/*
 * Serializable query object carrying one drug usage description as text.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class DrugUsageQO implements Serializable {
    @ApiModelProperty("用法")
    private String usageDesc;
}
