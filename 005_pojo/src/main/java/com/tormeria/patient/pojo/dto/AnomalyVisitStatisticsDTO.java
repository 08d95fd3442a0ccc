/*
 * Bundles anomaly follow-up rows with summary counts, a completion ratio in number and text form,
 * and a total record count. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.vo.AnomalyVisitStatisticsVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * anomalyvisitstatisticsDto
 * </p>
 */
@Data
public class AnomalyVisitStatisticsDTO {

    @ApiModelProperty(value = "列表")
    private List<AnomalyVisitStatisticsVO> list;

    @ApiModelProperty(value = "总检测异常数")
    private Integer sumAnomalyCount;

    @ApiModelProperty(value = "回访完成数")
    private Integer visitCompleteCount;

    @ApiModelProperty(value = "完成比例")
    private Double completionRatio;

    @ApiModelProperty(value = "完成比例")
    private String completionRatioToString;

    /**
     * This is a primitive long, so it reads 0 when never set, while the Integer and Double fields
     * read null.
     */
    @ApiModelProperty(value = "总记录数")
    protected long total;
}
