/*
 * Request body for submitting a training assessment: the training task id, the start time and the
 * answers; Lombok @Data generates the accessors.
 */
package com.tormeria.patient.pojo.dto.exam;

import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @ClassNane:EmpTrainSubmitReqDto
 * @Description: 提交培训测评
 */
@Data
public class EmpTrainSubmitReqDto {
    @NotBlank(message = "培训任务id不可为空")
    private String empTrainId;

    @NotBlank(message = "测评开始时间不可为空")
    private String empTrainBeginTime;

    private String userId;

    /**
     * The answer list reuses the exam's QuestionSaveDto and has no constraint, so it may be null.
     */
    List<QuestionSaveDto> questionSaveDtos;
}
