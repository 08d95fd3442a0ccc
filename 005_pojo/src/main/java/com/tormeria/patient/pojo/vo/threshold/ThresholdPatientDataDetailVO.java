/*
 * Combines one page of indicator data, as a PageHelper PageInfo with its paging totals, with the
 * chart data built for display.
 */
package com.tormeria.patient.pojo.vo.threshold;

import com.github.pagehelper.PageInfo;
import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ThresholdPatientDataDetailVO {
    @ApiModelProperty(value = "指标数据分页")
    private PageInfo<ThresholdPatientDataBO> thresholdPatientDataVOS;
    @ApiModelProperty(value = "图表数据")
    private List<ChartDataVO> chartDataVOS;
}
