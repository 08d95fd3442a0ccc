/*
 * Declares question bank operations. These include maintaining a parent-child hierarchy of
 * question types, paged listing, and save and detail methods that share QuestionSaveDto. Batch and
 * status updates, import of ImportQuestionDto rows, and a download of the failure file complete
 * the set.
 */
package com.tormeria.patient.service.exam;

import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.exam.BatchUpdateQuestionDto;
import com.tormeria.patient.pojo.dto.exam.ImportQuestionDto;
import com.tormeria.patient.pojo.dto.exam.QuestionBankListDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.vo.ExamQuestionTypeTreeVo;
import com.tormeria.patient.pojo.vo.exam.ExamQuestionType;
import com.tormeria.patient.pojo.vo.exam.PsExamQuestionBankVo;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * getTree takes a primitive long parent id, while getTreeIds takes a boxed Long and so is the only
 * one that can be handed null. importQuestion returns ImportColdChainDto, a type from the cold
 * package, and both it and downloadFail declare a plain Exception.
 */
public interface ExamQuestionBankService {

    /**
     * 保存（更新）题库题型
     * @param list
     */
    void saveQuestionType(List<ExamQuestionType> list);


    /**
     * 获取题型树
     * @param parentId
     * @param typeName
     * @return
     */
    List<ExamQuestionTypeTreeVo> getTree(long parentId, String typeName);


    /**
     * 获取类型及其子类型
     * @param parentId
     * @param typeName
     * @return
     */
    List<Long> getTreeIds(Long parentId, String typeName);

    /**
     * 获取题库列表
     * @param condition
     * @return
     */
    PageInfo<PsExamQuestionBankVo> getList(QuestionBankListDto condition);


    /**
     * 题库保存
     */
    void save(QuestionSaveDto questionSaveDto);


    /**
     * 获取题库明细
     */
    QuestionSaveDto questionDetail(String id);


    /**
     * 批量修改题型或难易度或课程
     */
    void batchUpdate(BatchUpdateQuestionDto condition);


    /**
     * 修改题库状态
     */
    void updateStatus(String id, String status, Integer operatorId);

    /**
     * 导入
     */
    ImportColdChainDto importQuestion(List<ImportQuestionDto> voList, String questionType, String operatorId, HttpServletResponse response) throws Exception;

    /**
     * 下载
     */
    void downloadFail(String fileName, HttpServletResponse response) throws Exception;
}
