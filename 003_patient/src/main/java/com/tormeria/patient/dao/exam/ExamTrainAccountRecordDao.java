/*
 * MyBatis mapper for per-account training records. Records are inserted singly or as a batch of
 * TrainAccountInsertDto, listed per training or per account, and split into those whose accounts
 * have or have not taken the exam. Records are also looked up by id or by training, deleted in
 * batches within one training, and have their training status set by id.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.TrainAccountInsertDto;
import com.tormeria.patient.pojo.dto.exam.TrainExamRecordDto;
import com.tormeria.patient.pojo.dto.exam.TrainRecordExamListDto;
import com.tormeria.patient.pojo.dto.exam.TrainRecordListDto;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainAccountRecordVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * updateTrainStatusByid carries its SQL inline and writes only train_status, leaving every other
 * column of the row unchanged.
 */
@Mapper
public interface ExamTrainAccountRecordDao {

  int insert(PsExamTrainAccountRecordVo map);

  /**
   * The rows are bound as list, and the int returned is the affected-row count.
   */
  int batchInsert(@Param("list") List<TrainAccountInsertDto> list);

  /**
   * 员工/考试任务培训记录
   *
   * @param trainExamRecordDto
   * @return
   */
  List<TrainRecordListDto> getTrainExamRecord(TrainExamRecordDto trainExamRecordDto);

  /**
   * 查询已经进行考试的员工学习记录
   *
   * @param trainExamRecordDto
   * @return
   */
  List<TrainRecordExamListDto> getRrcordWithExam(TrainExamRecordDto trainExamRecordDto);

  /**
   * 查询未进行进行考试的员工学习记录
   *
   * @param trainExamRecordDto
   * @return
   */
  List<TrainRecordExamListDto> getRrcordNoExam(TrainExamRecordDto trainExamRecordDto);

  /**
   * 查询培训中人员
   *
   * @param list
   */
  List<TrainRecordListDto> getTrainExamRecordByids(@Param("list") List<String> list,
      @Param("userId") String userId);

  /**
   * 根据id查询进行考试的员工信息
   *
   * @param id
   * @return
   */
  PsExamTrainAccountRecordVo getById(String id);

  /**
   * 根据培训id查询学习记录数据
   *
   * @param trainId
   */
  List<PsExamTrainAccountRecordVo> getByTrainId(@Param("trainId") String trainId);

  /**
   * 批量删除学习记录数据
   *
   * @param list
   */
  int batchDelete(@Param("list") List<String> list,
      @Param("trainId") String trainId);

  /**
   * 根据id修改培训状态
   *
   * @param status
   * @param id
   */
  @Update("update ps_exam_train_account_record set train_status = #{status} where id = #{id}")
  void updateTrainStatusByid(@Param("status") Integer status,@Param("id")String id);
}
