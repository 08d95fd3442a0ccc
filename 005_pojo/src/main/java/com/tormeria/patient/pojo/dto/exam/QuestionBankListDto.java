/*
 * Query filter for a paged question list; every field is a nullable criterion that the caller
 * fills, and Lombok @Data generates the accessors.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class QuestionBankListDto {
    @ApiModelProperty("品牌id")
    private String brandId;

    @ApiModelProperty("题型分类id")
    private Long categoryId;

    /**
     * categoryIds sits beside the single categoryId so that a category and its children can be
     * matched together.
     */
    @ApiModelProperty("分类及其子分类id")
    private List<Long> categoryIds;

    @ApiModelProperty("题目")
    private String questionName;

    @ApiModelProperty("题目类型")
    private Integer type;

    @ApiModelProperty("难度")
    private Integer difficulty;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("试卷名称")
    private String paperName;

    @ApiModelProperty("已选试题id")
    private List<String> questionIds;

    /**
     * pageNum and pageSize are Integer, so they are null when omitted; no default is set here.
     */
    @ApiModelProperty("页码")
    private Integer pageNum;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
