/*
 * Bundles the health self-check filters as strings, even where numeric codes are expected, and
 * Lombok @Data writes the accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 健康自查实体
 */
@Data
public class QueryHealthyVo {

    /**
     * Because the code arrives as text, an unset value stays null instead of defaulting to a
     * number.
     */
    @ApiModelProperty("是否检测  1是 2 否 传数字")
    private String hasCheck;

    @ApiModelProperty("检测结果 指标异常标识1:正常2：异常 传数字")
    private String detectionResult;

    @ApiModelProperty("检测门店 store_id 多个,分割")
    private String detectionStore;

    @ApiModelProperty("检测人")
    private String detectionPerson;

    @ApiModelProperty("检测开始时间")
    private String detectionStartTime;

    @ApiModelProperty("检测结束时间")
    private String detectionEndTime;
}
