/*
 * Chart response holding a list of string labels and a list of integer values, with Lombok @Data
 * supplying accessors.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class EchartsResponseDTO {

    @ApiModelProperty("下标数组")
    private List<String> xAxis;

    @ApiModelProperty("值数组")
    private List<Integer> series;
}
