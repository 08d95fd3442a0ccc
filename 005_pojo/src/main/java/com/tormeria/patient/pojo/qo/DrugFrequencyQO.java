/*
 * Serializable query object carrying one drug frequency description as text.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class DrugFrequencyQO implements Serializable {
    @ApiModelProperty("频次")
    private String frequencyDesc;
}
