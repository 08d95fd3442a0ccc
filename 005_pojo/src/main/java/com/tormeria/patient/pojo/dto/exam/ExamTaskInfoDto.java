package com.tormeria.patient.pojo.dto.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamInfoVo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 考试任务详情返回实体类
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class ExamTaskInfoDto extends PsExamInfoVo {
    /**
     * 员工类型ID
     */
    private String accountId;

    /**
     * 考试ID
     */
    private String examInfoId;

    /**
     * 考试执行次数
     */
    private Integer empExamCount;

    /**
     * 考试时长
     */
    private Long duration;

    /**
     * 试卷总分
     */
    private Integer totalPoint;

    /**
     * 试卷总题目数量
     */
    private Integer totalQuestions;

    /**
     * 通过要求分数
     */
    private Integer passPoint;
}
