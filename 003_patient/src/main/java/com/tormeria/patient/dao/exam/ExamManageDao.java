package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.GetExamInfoReqDto;
import com.tormeria.patient.pojo.vo.exam.PsExamInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * getExamInfoListByIds and updateExamInfo pass an unannotated List, which the SQL must reference
 * as list or collection, not by the Java names. updateExamStatusInfoById takes the status as a
 * String. selectById returns null when no exam matches the id.
 */
public interface ExamManageDao {

    /**
     * 考试信息列表
     *
     * @param getExamInfoReqDto
     * @return
     */
    List<PsExamInfoVo> getExamInfoList(GetExamInfoReqDto getExamInfoReqDto);

    /**
     * @描述：发布考试
     * @输入：考试名称，考试类型，考试状态
     * @输出：
     */
    List<PsExamInfoVo> publishExamInfoList(GetExamInfoReqDto getExamInfoReqDto);

    /**
     * @描述：已结束考试
     * @输入：考试名称，考试类型，考试状态
     * @输出：
     */
    List<PsExamInfoVo> endExamInfoList(GetExamInfoReqDto getExamInfoReqDto);

    /**
     * 根据考试id查询考试信息
     *
     * @param list
     * @return
     */
    List<PsExamInfoVo> getExamInfoListByIds(List<String> list);

    /**
     *  根据id查询考试信息
     * @param examId
     * @return
     */
    PsExamInfoVo selectById(String examId);

    /**
     *  添加考试
     * @param map
     */
    void addExamInfo(PsExamInfoVo map);

    /**
     *  根据id值删除考试信息
     * @param id
     */
    void deleteExamInfo(@Param("id") String id);

    /**
     * 根据id修改考试状态
     *
     * @param id
     * @param status
     */
    void updateExamStatusInfoById(@Param("id") String id, @Param("status") String status);


    /**
     * 批量更新考试信息内容
     *
     * @param ids
     */
    void updateExamInfo(List<String> ids);

    /**
     * 编辑考试信息
     *
     * @param psExamInfoVo
     */
    void updatePsExamInfoById(PsExamInfoVo psExamInfoVo);

    /**
     * 根据试卷id查询考试信息
     * @param paperId
     * @return
     */
    List<PsExamInfoVo> getByPaperId(String paperId);

}
