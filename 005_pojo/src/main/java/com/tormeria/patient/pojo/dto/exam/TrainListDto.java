/*
 * Filter for a paged training list by brand, name, status and a query time; all fields are
 * nullable, and Lombok supplies the accessors.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class TrainListDto {
    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("培训名称")
    private String trainName;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("查询时间")
    private Date time;

    @ApiModelProperty("页码")
    private Integer pageNum;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
