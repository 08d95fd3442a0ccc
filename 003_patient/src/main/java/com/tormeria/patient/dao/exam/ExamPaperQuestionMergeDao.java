/*
 * MyBatis mapper for the links between exam papers and questions. A paper's links are written in
 * one batchInsert and can be cleared with delByPaperId. Reads return the links for several papers,
 * a paper's full question content as QuestionSaveDto rows, or the ids still linked to given
 * questions.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.PaperQuestionMergeDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.vo.exam.PsExamPaperQuestionMergeVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamPaperQuestionMergeDao {

    /**
     * The int returned by insert and by update is the affected-row count.
     */
    int insert(PsExamPaperQuestionMergeVo map);

    int update(PsExamPaperQuestionMergeVo map);

    /**
     * 批量新增试卷关联题目信息
     *
     * @param paperQuestionMergeDto
     * @return
     */
    int batchInsert(PaperQuestionMergeDto paperQuestionMergeDto);

    /**
     * 根据试卷id将试卷题目信息删除
     *
     * @param paperId
     */
    void delByPaperId(String paperId);

    /**
     * 根据多个试卷id查询题目
     *
     * @param ids
     * @return
     */
    List<PsExamPaperQuestionMergeVo> getByPaperIds(@Param("list") List<String> ids);

    /**
     * 根据试卷id查询试卷关联的题目内容数据
     *
     * @param paperId
     * @return
     */
    List<QuestionSaveDto> getDetailByPaperId(String paperId);

    /**
     * 根据题目id查询试卷题目关联信息
     *
     * @param questionId
     * @return
     */
    List<PsExamPaperQuestionMergeVo> getByQuestionId(String questionId);

    /**
     * 根据题目id查询是否被试卷使用，若真则无法删除
     *
     * @param ids
     * @return
     */
    List<String> getByQuestionIds(@Param("list") List<String> ids);


}
