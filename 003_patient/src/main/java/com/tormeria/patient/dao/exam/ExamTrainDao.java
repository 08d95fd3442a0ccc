/*
 * MyBatis mapper for training tasks. It inserts and edits a PsExamTrainVo, lists tasks by filter,
 * reads one task card by an id bound as id, and lists an employee's training tasks from a
 * TrainAddAccountDto. insert and update return the affected-row count.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.EmpTrainTaskInfoDto;
import com.tormeria.patient.pojo.dto.exam.TrainAddAccountDto;
import com.tormeria.patient.pojo.dto.exam.TrainListDto;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamTrainDao {

    /**
     * 添加培训任务
     *
     * @param psExamTrainVo
     * @return
     */
    int insert(PsExamTrainVo psExamTrainVo);

    /**
     * 编辑培训信息
     *
     * @param psExamTrainVo
     * @return
     */
    int update(PsExamTrainVo psExamTrainVo);

    /**
     * 筛选查询培训列表信息
     *
     * @param trainListDto
     * @return
     */
    List<PsExamTrainVo> getList(TrainListDto trainListDto);

    /**
     * 根据培训id查询培训任务卡内容
     *
     * @param id
     * @return
     */
    PsExamTrainVo getByid(@Param("id") String id);

    /**
     * 获取员工培训任务列表
     *
     * @param trainAddAccountDto
     * @return
     */
    List<EmpTrainTaskInfoDto> getTrainTaskList(TrainAddAccountDto trainAddAccountDto);
}
