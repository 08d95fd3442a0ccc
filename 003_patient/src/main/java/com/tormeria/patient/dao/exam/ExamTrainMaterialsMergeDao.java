/*
 * MyBatis mapper for the table that links trainings to materials. batchInsert links one trainId to
 * every material id in list, and deleteByTrainId removes all links of that training.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsMergeVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamTrainMaterialsMergeDao {

    int insert(PsExamTrainMaterialsMergeVo nav);

    int batchInsert(@Param("trainId") String trainId, @Param("list") List<String> list);

    int deleteByTrainId(@Param("trainId") String trainId);

    List<PsExamTrainMaterialsMergeVo> getByMaterialsId(String materialsId);

}
