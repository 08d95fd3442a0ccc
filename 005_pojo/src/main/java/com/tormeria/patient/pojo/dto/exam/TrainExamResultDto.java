/*
 * Holds one question's answer result: its id and name, the account's answer, the answer, a result
 * code and answer details; Lombok supplies the accessors.
 */
package com.tormeria.patient.pojo.dto.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamAnswerInfoVo;
import lombok.Data;

import java.util.List;

/**
 * 答题结果
 */

@Data
public class TrainExamResultDto {
    private String questionId;
    private String questionName;
    private String accountAnswer;
    /**
     * An Integer, so an unset result stays null rather than 0.
     */
    private Integer result;
    private String answer;
    List<PsExamAnswerInfoVo> answerInfoVoList;
}
