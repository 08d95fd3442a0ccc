/*
 * Links a training to one question and copies the question's text, type and category onto the
 * link, so a single row can describe the question in a training's list.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PsExamTrainQuestionMergeVo {
    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "培训id")
    private String trainId;

    @ApiModelProperty(value = "试题id")
    private String questionId;

    @ApiModelProperty(value = "题目")
    private String questionName;

    @ApiModelProperty(value = "题型")
    private Integer type;

    /**
     * categoryId is a Long here too, the same type as in the question bank.
     */
    @ApiModelProperty(value = "分类id")
    private Long categoryId;

    @ApiModelProperty(value = "分类名称")
    private String categoryName;
}
