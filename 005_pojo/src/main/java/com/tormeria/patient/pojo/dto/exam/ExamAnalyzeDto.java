package com.tormeria.patient.pojo.dto.exam;

import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;

/**
 * 考试题目正确率分析
 */
@ToString
@Data
public class ExamAnalyzeDto {
    /**
     * 考试题目id
     */
    private String examQuestionId;
    /**
     * 考试题目名称
     */
    private String questionName;
    /**
     * 通过人次
     */
    private Integer passCount;
    /**
     * 未通过人次
     */
    private Integer noPassCount;
    /**
     * 未通过人员占比
     */
    private BigDecimal noPassScale;
}
