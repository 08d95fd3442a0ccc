package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugCompatibilityTabooBO;
import com.tormeria.patient.pojo.bo.PrescriptionMedicationGuidanceBo;
import com.tormeria.patient.pojo.qo.DrugCompatibilityTabooQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 药品相包忌表
 */
@Mapper
public interface BiDrugCompatibilityTabooDao {

    /**
     * 药品相包忌表按照主键查询
     *
     * @param drugCompatibilityTabooId : 相包忌表id
     * @return 药品相包忌表BO
     */
    DrugCompatibilityTabooBO getDrugCompatibilityTabooByPid(@Param("drugCompatibilityTabooId") Long drugCompatibilityTabooId);

    /**
     * 药品相包忌表列表查询
     *
     * @param drugCompatibilityTabooQO : 药品相包忌表QO
     * @return 药品相包忌表BO列表
     */
    List<DrugCompatibilityTabooBO> getDrugCompatibilityTabooList(DrugCompatibilityTabooQO drugCompatibilityTabooQO);


    /**
     * This takes the same QO as getDrugCompatibilityTabooList but maps to its own statement, so
     * changing either query leaves the other as it is.
     */
    List<DrugCompatibilityTabooBO> getDrugCompatibilityTabooListBySmallProgram(DrugCompatibilityTabooQO drugCompatibilityTabooQO);

    /**
     * 药品相包忌表批量插入
     *
     * @param drugCompatibilityTabooList : 相包忌列表
     * @return 影响行数
     */
    Integer batchInsertDrugCompatibilityTaboo(List<DrugCompatibilityTabooBO> drugCompatibilityTabooList);

    /**
     * 插入
     *
     * @param drugCompatibilityTabooBO 药品相包忌表BO
     * @return 主键
     */
    Integer insert(DrugCompatibilityTabooBO drugCompatibilityTabooBO);

    /**
     * 更新
     *
     * @param drugCompatibilityTabooBO 药品相包忌表BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(DrugCompatibilityTabooBO drugCompatibilityTabooBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);


    /**
     * There is a single scalar argument, so the SQL may refer to it by any placeholder name.
     */
    List<PrescriptionMedicationGuidanceBo> getInstructionSheet(String drugItemId);

    List<PrescriptionMedicationGuidanceBo> getDrugInstrionSheetByIds(String[] ids);
}
