/*
 * Request body for submitting an exam: the exam id, the start time and the answers; Lombok @Data
 * generates the accessors.
 */
package com.tormeria.patient.pojo.dto.exam;

import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @ClassNane:EmpExamSubmitReqDto
 * @Description: 提交考试
 */
@Data
public class EmpExamSubmitReqDto {
    @NotBlank(message = "考试id不可为空")
    private String examInfoId;

    /**
     * The start time is a String, so its format is not checked here.
     */
    @NotBlank(message = "考试开始时间不可为空")
    private String empExamBeginTime;

    private String userId;

    /**
     * The answer list is package-private and unvalidated, so it may be null or empty.
     */
    List<QuestionSaveDto> questionSaveDtos;
}
