/*
 * MyBatis mapper for the exam question bank: single and batch inserts, edits, batch publish and
 * delete driven by a BatchUpdateQuestionDto, filtered listing, and lookups by one id or many ids.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.BatchUpdateQuestionDto;
import com.tormeria.patient.pojo.dto.exam.QuestionBankListDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.vo.exam.PsExamQuestionBankVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamQuestionBankDao {

    void insert(PsExamQuestionBankVo map);

    void batchInsert(@Param("list") List<PsExamQuestionBankVo> list);

    void update(PsExamQuestionBankVo map);

    /**
     * 根据id发布题目信息
     *
     * @param batchUpdateQuestionDto
     * @return
     */
    int batchPublish(BatchUpdateQuestionDto batchUpdateQuestionDto);

    /**
     * 删除题目
     *
     * @param batchUpdateQuestionDto
     * @return
     */
    int batchDelete(BatchUpdateQuestionDto batchUpdateQuestionDto);

    /**
     * 题库列表
     *
     * @param questionBankListDto
     * @return
     */
    List<PsExamQuestionBankVo> getList(QuestionBankListDto questionBankListDto);

    /**
     * 根据id查询题目详情内容
     *
     * @param id
     * @return
     */
    PsExamQuestionBankVo getById(String id);

    /**
     * Unlike getById, this returns QuestionSaveDto rows for ids bound as list, the same shape that
     * ExamPaperQuestionMergeDao.getDetailByPaperId returns.
     */
    List<QuestionSaveDto> getByIds(@Param("list") List<String> ids);
}
