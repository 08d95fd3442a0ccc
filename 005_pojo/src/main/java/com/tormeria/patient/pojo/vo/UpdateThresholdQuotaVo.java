/*
 * Carries a display flag and an ordering list for one detection-item group, identified by groupId;
 * Lombok's @Data generates the accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class UpdateThresholdQuotaVo {
    @ApiModelProperty(value = "检测项id")
    private Long groupId;
    @ApiModelProperty(value = "是否显示1:是 2:不是")
    private Integer isDisplay;
    @ApiModelProperty(value = "排序list")
    private List<ThresholdQuotaSortVo> thresholdQuotaSortVos;
}
