package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.vo.exam.ExamQuestionType;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Question type tree node; a leaf's childList stays null.
 */
@Data
public class ExamQuestionTypeTreeVo extends ExamQuestionType {
    @ApiModelProperty(value = "子分类")
    private List<ExamQuestionTypeTreeVo> childList;
}
