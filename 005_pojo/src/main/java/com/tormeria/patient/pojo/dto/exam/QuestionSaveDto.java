/*
 * Carries one question for saving, with its options as a list of PsExamAnswerInfoVo, and through
 * optionId and isTrue it can also carry the option picked when answering and whether it was right.
 */
package com.tormeria.patient.pojo.dto.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamAnswerInfoVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class QuestionSaveDto {
    @ApiModelProperty(value = "试题id")
    private String id;

    @ApiModelProperty(value = "题型 1单选 2多选 3判断")
    private Integer type;

    @ApiModelProperty(value = "题目")
    private String questionName;

    @ApiModelProperty(value = "分类id")
    private Long categoryId;

    @ApiModelProperty(value = "品牌id")
    private String brandId;

    @ApiModelProperty(value = "难度")
    private Integer difficulty;

    @ApiModelProperty(value = "状态")
    private Integer status;

    /**
     * answer is a single String, and nothing here ties it to the ids in answerList.
     */
    @ApiModelProperty(value = "正确答案")
    private String answer;

    @ApiModelProperty(value = "选项")
    private List<PsExamAnswerInfoVo> answerList;

    @ApiModelProperty(value = "作答选项")
    private String optionId;

    @ApiModelProperty(value = "是否答对 1是 2否")
    private Integer isTrue;

    /**
     * creatorId and updateBy are plain strings with no automatic fill here, so the code that saves
     * must set them.
     */
    @ApiModelProperty(value = "创建人")
    private String creatorId;

    @ApiModelProperty(value = "更新人")
    private String updateBy;
}
