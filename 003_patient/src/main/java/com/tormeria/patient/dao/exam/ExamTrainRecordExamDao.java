/*
 * MyBatis mapper that inserts and updates training exam records, and each int result is the
 * affected row count.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamTrainRecordExamVo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExamTrainRecordExamDao {

    int insert(PsExamTrainRecordExamVo nav);

    int update(PsExamTrainRecordExamVo nav);

}
