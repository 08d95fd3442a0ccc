/*
 * Serializable filter for threshold quotas by brand id, parent quota id and quota name.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class ThresholdQuotaQO implements Serializable {
    @ApiModelProperty("品牌id")
    private String pharmaceuticalId;

    /**
     * This is a boxed Integer, so it may be null.
     */
    @ApiModelProperty("上级指标id")
    private Integer parentId;

    @ApiModelProperty("指标名称")
    private String quotaName;
}
