/*
 * Query for training materials by brand, category and name.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class EmpTrainMaterialsListReq {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("品牌id")
    private String brandId;

    /**
     * A single category id as a String, with the category and its children as Longs below.
     */
    @ApiModelProperty("分类id")
    private String categoryId;

    @ApiModelProperty("分类及其子分类id")
    private List<Long> categoryIds;

    @ApiModelProperty("材料名称")
    private String name;
}
