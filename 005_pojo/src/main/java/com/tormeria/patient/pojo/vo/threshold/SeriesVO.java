/*
 * One named data series; values are strings, so numbers must be formatted before they are added.
 */
package com.tormeria.patient.pojo.vo.threshold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SeriesVO {
    @ApiModelProperty(value = "系列名称")
    private String name;
    @ApiModelProperty(value = "数据")
    private List<String> data;
}
