/*
 * MyBatis mapper that stores each employee's per-question answers and reports right and wrong
 * counts per question for one exam.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.ExamAnalyzeDto;
import com.tormeria.patient.pojo.vo.exam.PsEmpExamQuestion;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * In groupByQuestionId, count(eq.result = 1 or null) counts only rows where the comparison is
 * true, because false or null is null and count skips nulls. For example, results 1, 2, 1 for one
 * question give passCount 2 and noPassCount 1.
 */
public interface EmpExamQuestionDao {

    /**
     *  批量新增员工考试问题信息
     * @param questions
     */
    void batchInsert(List<PsEmpExamQuestion> questions);


    /**
     * 根据员工考试信息id查询员工考试内容
     *
     * @param id
     * @return
     */
    @Select("SELECT * from ps_emp_exam_question where emp_exam_info_id = #{empExamId}")
    List<PsEmpExamQuestion> selectByEmpExamId(String id);

    /**
     *  通过考试id分组统计题目的对错个数
     * @param examId
     * @return
     */
    @Select("SELECT " +
            "eq.exam_question_id,que.question_name,count(eq.result =1 or null) passCount,count(eq.result =2 or null) noPassCount from ps_emp_exam_question eq " +
            "INNER JOIN ps_exam_question_bank que on eq.exam_question_id = que.id " +
            "INNER JOIN ps_emp_exam_info eex on eq.emp_exam_info_id = eex.id " +
            "where eex.exam_info_id = #{examId} GROUP BY eq.exam_question_id")
    List<ExamAnalyzeDto> groupByQuestionId(String examId);
}
