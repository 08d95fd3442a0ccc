/*
 * One answer option of an exam question, holding the option label, its content and the id of the
 * question it belongs to.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PsExamAnswerInfoVo {
    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "试题id")
    private String questionId;

    @ApiModelProperty(value = "选项")
    private String answerOption;

    @ApiModelProperty(value = "选项内容")
    private String answer;
}
