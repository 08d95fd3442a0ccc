/*
 * Holds one child threshold entry: its id, name, level, text lower and upper limits, and unit.
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ThresholdQuotaFieldDto {
    @ApiModelProperty("子级id")
    private Long id;

    @ApiModelProperty("子级名称")
    private String name;

    @ApiModelProperty("级别：正常，轻微，中度 ，重度")
    private String classification;

    @ApiModelProperty("下限")
    private String quotaLowerLimit;

    @ApiModelProperty("上限")
    private String quotaUpperLimit;

    @ApiModelProperty("单位")
    private String quotaUnit;
}
