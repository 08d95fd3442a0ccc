/*
 * Sets the sort position of one check item, named by its Long groupId.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ThresholdQuotaSortVo {
    @ApiModelProperty(value = "检测项id")
    private Long groupId;
    @ApiModelProperty(value = "排序")
    private Integer sort;
}
