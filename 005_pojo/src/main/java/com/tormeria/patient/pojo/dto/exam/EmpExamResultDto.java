package com.tormeria.patient.pojo.dto.exam;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 员工考试结果
 **/
@Data
public class EmpExamResultDto {
    /**
     * 	分数
     */
    private BigDecimal grade;
    /**
     *通过分数线
     */
    private BigDecimal passScale;

    /**
     * 总分数
     */
    private Integer totalPoint;
    /**
     * 总题目数量
     */
    private Integer totalQuestions;
    /**
     * 合格分
     */
    private Integer passPoint;

    /**
     * 考试时间
     */
    private String empExamTime;

}
