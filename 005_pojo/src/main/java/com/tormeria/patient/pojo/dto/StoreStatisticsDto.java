/*
 * A page of store statistics rows, with patient totals and paging data.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class StoreStatisticsDto {
    @ApiModelProperty("门店统计列表")
    private List<StoreStatisticsListDto> storeStatisticsListDtos;

    @ApiModelProperty("患者总人数")
    private Integer patientCount;

    @ApiModelProperty("新增患者总人数")
    private Integer addPatientCount;

    /**
     * The total is a Long, while page index, size and count are Integer.
     */
    @ApiModelProperty("总条数")
    private Long total;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @ApiModelProperty("总页数")
    private Integer pages;
}
