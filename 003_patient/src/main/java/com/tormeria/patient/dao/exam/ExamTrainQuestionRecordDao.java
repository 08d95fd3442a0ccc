/*
 * MyBatis mapper that writes per-question records in one batch call and reads back the records of
 * one training record id.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamTrainQuestionRecordVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExamTrainQuestionRecordDao {

    List<PsExamTrainQuestionRecordVo> getByTrainRecordId(String trainRecordId);

    void batchInsertRecords(List<PsExamTrainQuestionRecordVo> list);

}
