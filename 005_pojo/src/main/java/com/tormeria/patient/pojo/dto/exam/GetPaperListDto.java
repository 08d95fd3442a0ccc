/*
 * Query for exam papers by brand, name and status, paged by page number and size.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetPaperListDto {
    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("试卷名称")
    private String paperName;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("页码")
    private Integer pageNum;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
