/*
 * MyBatis mapper for a question's answer options, keyed by question id.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamAnswerInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 题目答案关联
 **/
@Mapper
public interface ExamAnswerInfoDao {

    int insert(PsExamAnswerInfoVo psExamAnswerInfoVo);

    /**
     * The rows are bound as list, and the int returned is the affected-row count.
     */
    int batchInsert(@Param("list")List<PsExamAnswerInfoVo> list);

    int update(PsExamAnswerInfoVo psExamAnswerInfoVo);

    /**
     * 根据题目id进行删除
     *
     * @param questionId
     * @return
     */
    int deleteByQuestionId(String questionId);

    /**
     * 根据题目id去查该题目的答案选项
     *
     * @param questionId
     * @return
     */
    List<PsExamAnswerInfoVo> getByQuestionId(String questionId);

    /**
     * Fetches options for many questions in one query; the ids are bound as list.
     */
    List<PsExamAnswerInfoVo> getByQuestionIds(@Param("list")List<String> questionIds);

}
