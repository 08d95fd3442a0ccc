/*
 * One indicator reading: id, name, unit, value and the test item it belongs to, with a sort key.
 */
package com.tormeria.patient.pojo.vo.threshold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ThresholdPatientDataVO {
    @ApiModelProperty(value = "指标id")
    private Integer quotaId;
    @ApiModelProperty(value = "指标名称")
    private String quotaName;
    @ApiModelProperty(value = "指标单位")
    private String quotaUnit;
    /**
     * The value is a string, so it is shown as recorded and must be parsed before any numeric
     * comparison.
     */
    @ApiModelProperty(value = "指标值")
    private String quotaValue;
    @ApiModelProperty(value = "检测项名称")
    private String testingName;
    @ApiModelProperty(value = "排序")
    private Integer sort;
}
