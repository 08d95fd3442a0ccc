/*
 * One chart: categories holds the x-axis labels and series the named data lines drawn over them.
 */
package com.tormeria.patient.pojo.vo.threshold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ChartDataVO {
    @ApiModelProperty(value = "横轴")
    private List<String> categories;
    @ApiModelProperty(value = "数据系列")
    private List<SeriesVO> series;
}
