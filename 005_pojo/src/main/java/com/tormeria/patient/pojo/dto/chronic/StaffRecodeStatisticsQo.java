/*
 * Query for staff record statistics: filters plus page index and size.
 */
package com.tormeria.patient.pojo.dto.chronic;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class StaffRecodeStatisticsQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    /**
     * The start and end of the record-creation range are strings.
     */
    @ApiModelProperty("建档开始时间")
    private String recodeCreateTime;

    @ApiModelProperty("建档结束时间")
    private String recodeEndTime;

    @ApiModelProperty("门店id")
    private String storeId;

    @ApiModelProperty("员工姓名")
    private String name;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
