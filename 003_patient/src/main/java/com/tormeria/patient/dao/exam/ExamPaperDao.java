package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.BatchUpdateQuestionDto;
import com.tormeria.patient.pojo.dto.exam.GetPaperListDto;
import com.tormeria.patient.pojo.vo.exam.PsExamPaperVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * insert, update and batchPublish return affected row counts, so 0 means nothing matched. getById
 * returns null for an unknown id. getByPaperName returns a list, which is empty when the name is
 * unused.
 */
@Mapper
public interface ExamPaperDao {

    /**
     * 组卷
     *
     * @param map
     * @return
     */
    int insert(PsExamPaperVo map);

    /**
     * 根据试卷id修改试卷
     *
     * @param map
     * @return
     */
    int update(PsExamPaperVo map);

    /**
     * 根据条件筛选列表
     *
     * @param getPaperListDto
     * @return
     */
    List<PsExamPaperVo> getList(GetPaperListDto getPaperListDto);

    /**
     * 根据id获取试卷详情
     *
     * @param id
     * @return
     */
    PsExamPaperVo getById(String id);

    /**
     * 根据试卷名称查询试卷
     *
     * @param paperName
     * @return
     */
    List<PsExamPaperVo> getByPaperName(String paperName);

    /**
     * 批量更新试卷信息内容
     *
     * @param batchUpdate
     */
    int batchPublish(BatchUpdateQuestionDto batchUpdate);
}
