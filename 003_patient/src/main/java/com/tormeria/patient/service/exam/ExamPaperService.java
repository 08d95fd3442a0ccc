/*
 * Declares exam paper operations: paged listing by GetPaperListDto, saving, paged choice of
 * question bank entries, detail lookup by id, status change and batch update.
 */
package com.tormeria.patient.service.exam;

import com.tormeria.patient.pojo.dto.exam.BatchUpdateQuestionDto;
import com.tormeria.patient.pojo.dto.exam.GetPaperListDto;
import com.tormeria.patient.pojo.dto.exam.PaperDetailDto;
import com.tormeria.patient.pojo.dto.exam.PaperSaveDto;
import com.tormeria.patient.pojo.dto.exam.QuestionBankListDto;
import com.tormeria.patient.pojo.vo.exam.PsExamPaperVo;
import com.tormeria.patient.pojo.vo.exam.PsExamQuestionBankVo;
import com.github.pagehelper.PageInfo;

public interface ExamPaperService {

    /**
     * 获取试卷列表
     * @param condition
     * @return
     */
    PageInfo<PsExamPaperVo> getList(GetPaperListDto condition);

    /**
     * 保存
     * @param saveDto
     */
    void save(PaperSaveDto saveDto);

    /**
     * 选择题库列表
     * @param condition
     * @return
     */
    PageInfo<PsExamQuestionBankVo> chooseQuestion(QuestionBankListDto condition);

    PaperDetailDto paperDetail(String id, int view);

    /**
     * Status is a String and the operator id an Integer, the same signature as updateStatus in
     * ExamQuestionBankService and TrainService.
     */
    void updateStatus(String id, String status, Integer operatorId);

    /**
     * Takes the same BatchUpdateQuestionDto as ExamQuestionBankService.batchUpdate.
     */
    void batchUpdate(BatchUpdateQuestionDto condition);
}
