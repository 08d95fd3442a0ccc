/*
 * One chart point: a date string and an Integer count.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class EChartDataResDTO {
    @ApiModelProperty("日期")
    private String time;

    @ApiModelProperty("数量")
    private Integer value;
}
