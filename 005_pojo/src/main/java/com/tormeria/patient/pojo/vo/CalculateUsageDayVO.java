/*
 * Holds the inputs and results of a medication usage-day calculation; Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CalculateUsageDayVO {
    private String id;

    @ApiModelProperty(value = "每天次数")
    private String  dayFrequency;

    @ApiModelProperty(value = "用量")
    private String dosage;

    @ApiModelProperty(value = "用量单位")
    private String unit;

    @ApiModelProperty(value = "剂型")
    private String dosageForm;

    @ApiModelProperty(value = "总剂量")
    private String totalDosage;

    @ApiModelProperty(value = "最小单位数量")
    private String measureNum;

    @ApiModelProperty(value = "用药天数")
    private Integer duration;

    @ApiModelProperty(value = "药品整包装用药持续天数")
    private Integer wholePackingDuration;
}
