/*
 * Statistics query by date range and user; both dates are plain strings, so their format is not
 * checked here.
 */
package com.tormeria.patient.pojo.vo.main;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ProgramIndexStatisticsVo {
    @ApiModelProperty(value = "开始日期")
    private String startDate;
    @ApiModelProperty(value = "结束日期")
    private String endDate;
    private String userId;
}
