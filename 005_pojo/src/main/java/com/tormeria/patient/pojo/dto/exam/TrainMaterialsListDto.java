/*
 * Filter for a paged list of training materials by brand, category and name.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TrainMaterialsListDto {
    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("分类id")
    private Long categoryId;

    /**
     * categoryIds sits next to the single categoryId so that a whole category subtree can be
     * matched; either one may be null.
     */
    @ApiModelProperty("分类及其子分类id")
    private List<Long> categoryIds;

    @ApiModelProperty("材料名称")
    private String name;

    @ApiModelProperty("页码")
    private Integer pageNum;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
