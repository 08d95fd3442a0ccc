/*
 * MyBatis mapper for the table that links trainings to questions. Links are written one at a time
 * or in a batch for a single trainId, and they are cleared per training. They are read back either
 * as bare question ids or as full question rows.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamTrainQuestionMergeVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ExamTrainQuestionMergeDao {

    void insert(PsExamTrainQuestionMergeVo nav);

    void batchInsert(@Param("trainId") String trainId, @Param("list") List<String> list);

    void deleteByTrainId(@Param("trainId") String trainId);

    List<String> getQuestionIdByTrainId(String trainId);

    List<PsExamTrainQuestionMergeVo> getByQuestionId(String questionId);

    List<String> getByQuestionIds(@Param("list") List<String> list);

    /**
     * The inner joins drop any question that has no bank row or no category type row, and
     * categoryName is taken from the type.
     */
    @Select("SELECT q.*,ty.name categoryName from ps_exam_train_question_merge trq INNER JOIN ps_exam_question_bank q on trq.question_id = q.id INNER JOIN ps_exam_question_type ty on ty.id = q.category_id where trq.train_id = #{trainId}")
    List<PsExamTrainQuestionMergeVo> getQuestionByTrainId(String trainId);
}
