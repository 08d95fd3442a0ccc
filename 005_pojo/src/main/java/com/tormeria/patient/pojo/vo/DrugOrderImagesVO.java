/*
 * Lombok-generated data holder pairing a list of patient strings with a splitType integer.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class DrugOrderImagesVO {

    @ApiModelProperty("患者列表")
    private List<String> patientList;

    private Integer splitType;
}
