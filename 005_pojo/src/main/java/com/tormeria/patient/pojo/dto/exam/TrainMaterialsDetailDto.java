/*
 * Detail view of one training material: its own fields, the category name resolved next to
 * categoryId, and the accounts allowed to view it, given both as bare accountIds and as
 * AccountInfoBO entries.
 */
package com.tormeria.patient.pojo.dto.exam;

import com.tormeria.patient.pojo.bo.AccountInfoBO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TrainMaterialsDetailDto {
    @ApiModelProperty("材料id")
    private String id;

    @ApiModelProperty("材料名称")
    private String name;

    @ApiModelProperty("分类id")
    private Long categoryId;

    @ApiModelProperty("分类名称")
    private String categoryName;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("文件地址")
    private String fileurl;

    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("状态")
    private Integer status;

    /**
     * accountIds and materialsAccountDtoList describe the same viewers in two forms, and nothing
     * here keeps the two in step.
     */
    @ApiModelProperty("可查看的账号id")
    private List<String> accountIds;

    @ApiModelProperty("可查看的账号")
    private List<AccountInfoBO> materialsAccountDtoList;
}
