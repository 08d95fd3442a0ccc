/*
 * MyBatis mapper for employees' exam records in ps_emp_exam_info and for the statistics read from
 * them. Three lookups carry inline SQL, and the other methods map to mapper XML statements.
 * Records are written as a batch insert, edited one at a time and deleted through an
 * AddEmpExamReqDto. Reads cover per-account lists, detail views, task lists and per-exam
 * statistics. attendEmpCount and passEmpCount return Integer, so a query with no result comes back
 * as null rather than zero.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.AddEmpExamReqDto;
import com.tormeria.patient.pojo.dto.exam.EmpExamStatisticsDto;
import com.tormeria.patient.pojo.dto.exam.EmpExamStatisticsReq;
import com.tormeria.patient.pojo.dto.exam.ExamTaskInfoDto;
import com.tormeria.patient.pojo.dto.exam.GetEmpExamDetialInfoReqDto;
import com.tormeria.patient.pojo.dto.exam.GetEmpExamInfoReqDto;
import com.tormeria.patient.pojo.dto.exam.PsEmpExamInfoVoDetail;
import com.tormeria.patient.pojo.vo.exam.PsEmpExamInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface EmpExamInfoDao {

    /**
     *  通过考试任务查询员工考试信息
     * @param examId
     * @return
     */
    @Select("select * from ps_emp_exam_info where exam_info_id = #{examId} and status = 1")
    List<PsEmpExamInfoVo> selectEmpExamByExamId(String examId);

    /**
     *  通过员工id、任务id查询员工考试信息
     * @param accountId
     * @param examId
     * @return
     */
    List<PsEmpExamInfoVo> selectEmpExamByAccountId(@Param("accountId") String accountId,
                                                   @Param("examId") String examId,
                                                   @Param("status") Integer status);

    /**
     *  通过id查询员工考试结果信息
     * @param id
     * @return
     */
    @Select("select * from ps_emp_exam_info where id = #{id}")
    PsEmpExamInfoVo selectEmpExamById(String id);

    /**
     *  批量新增员工考试信息
     * @param list
     */
    void addEmpExamInfoList(List<PsEmpExamInfoVo> list);

    /**
     *  编辑员工考试信息
     * @param empExamInfoVo
     */
    void updateEmpExamInfo(PsEmpExamInfoVo empExamInfoVo);

    /**
     *  通过考试id 删除员工考试信息
     * @param addEmpExamReqDto
     */
    void deleteEmpExamInfo(AddEmpExamReqDto addEmpExamReqDto);

    /**
     *  员工考试信息列表
     * @param getEmpExamInfoReqDto
     * @return
     */
    List<PsEmpExamInfoVoDetail> queryEmpExamInfoList(GetEmpExamInfoReqDto getEmpExamInfoReqDto);

    /**
     *  员工考试详情
     * @param getEmpExamDetialInfoReqDto
     * @return
     */
    List<PsEmpExamInfoVoDetail> queryEmpExamDetialInfo(GetEmpExamDetialInfoReqDto getEmpExamDetialInfoReqDto);

    /**
     *  查询考试信息
     * @param empExamStatisticsReq
     * @return
     */
    EmpExamStatisticsDto getExamStatisitcsInfo(EmpExamStatisticsReq empExamStatisticsReq);

    /**
     * 根据考试id查询考试信息列表
     *
     * @param empExamStatisticsReq
     * @return
     */
    List<EmpExamStatisticsDto> getExamStatisitcsList(EmpExamStatisticsReq empExamStatisticsReq);

    /**
     * 统计参加考试的员工人数
     *
     * @param empExamStatisticsReq
     * @return
     */
    Integer attendEmpCount(EmpExamStatisticsReq empExamStatisticsReq);

    /**
     * 统计通过考试的员工人数
     *
     * @param empExamStatisticsReq
     * @return
     */
    Integer passEmpCount(EmpExamStatisticsReq empExamStatisticsReq);

    /**
     * 考试任务列表
     *
     * @param userId
     * @return
     */
    List<ExamTaskInfoDto> getExamTaskList(@Param("userId") String userId);

    /**
     * 通过账号id查询员工考试详情信息
     * @param userId
     * @return
     */
    List<PsEmpExamInfoVoDetail> queryEmpExamList(@Param("userId") String userId);

    /**
     *  通过任务id查询考试结果信息
     * @param userId
     * @param examId
     * @return
     */
    @Select("select * from ps_emp_exam_info where  account_id = #{userId} and exam_info_id = #{examId}")
    List<PsEmpExamInfoVo> queryEmpExamListByExamId(@Param("userId")String userId,@Param("examId") String examId);

}
