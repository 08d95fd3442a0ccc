/*
 * Maps training-material reads and writes onto SQL through MyBatis, which binds each method to the
 * mapped statement of the same name. Materials are saved with insert and edited with update, and
 * they can be listed by a filter or for one employee. getTrainMaterList finds the materials linked
 * to a training through the merge table. insertTrainMaterialOver and the two record lookups track
 * the materials an employee has finished.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListDto;
import com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListReq;
import com.tormeria.patient.pojo.dto.exam.TrainMaterOverReqDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsListDto;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsRecord;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ExamTrainMaterialsDao {

    int insert(PsExamTrainMaterialsVo nav);

    void update(PsExamTrainMaterialsVo nav);

    List<PsExamTrainMaterialsVo> getList(TrainMaterialsListDto dto);

    PsExamTrainMaterialsVo getById(String id);

    List<EmpTrainMaterialsListDto> getEmpTrainMaterList(EmpTrainMaterialsListReq dto);

    /**
     * The inner joins keep only materials whose category type row exists, and each row gets that
     * type's name as categoryName.
     */
    @Select("SELECT tm.*,ty.name categoryName FROM ps_exam_train_materials_merge petmm INNER JOIN ps_exam_train_materials tm on petmm.materials_id = tm.id INNER JOIN ps_exam_question_type ty on tm.category_id = ty.id where petmm.train_id = #{trainId}")
    List<PsExamTrainMaterialsVo> getTrainMaterList(String trainId);

    void insertTrainMaterialOver(TrainMaterOverReqDto dto);

    PsExamTrainMaterialsRecord getEmpTrainMaterRecordBy(TrainMaterOverReqDto dto);

    List<PsExamTrainMaterialsRecord> selectEmpTrainMaterByAccountId(@Param("empTrainId") String empTrainId);
}
