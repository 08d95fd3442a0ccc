/*
 * Maps the ICD code records of main prescriptions onto MyBatis statements. It reads one record by
 * id or lists records, and inserts, updates and deletes them. Removing every code of a main
 * prescription is a status update by mainId, so the rows remain. Note that the id type differs:
 * the lookup takes a Long while the delete takes an Integer bound as "id".
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugPrescriptionIcdRegBO;
import com.tormeria.patient.pojo.qo.DrugPrescriptionIcdRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Each method runs the same-named MyBatis statement, and the Integer results are affected-row
 * counts.
 */
@Mapper
public interface BiDrugPrescriptionIcdRegDao {

    /**
     * 根据id查询主处方ICD码注册
     * @param drugPrescriptionIcdRegId
     */
    DrugPrescriptionIcdRegBO getDrugPrescriptionIcdRegByPid(@Param("drugPrescriptionIcdRegId")Long drugPrescriptionIcdRegId);

    /**
     * 查询主处方ICD码注册列表
     * @param drugPrescriptionIcdRegQo
     */
    List<DrugPrescriptionIcdRegBO> getDrugPrescriptionIcdRegList(DrugPrescriptionIcdRegQO drugPrescriptionIcdRegQo);

    /**
     * 根据主处方id逻辑删除ICD码注册码
     * @param mainId
     */
    Integer updateRegToDeleteStatusByMainId(@Param("mainId")String mainId);

    /**
     * 批量插入主处方ICD码注册
     * @param drugPrescriptionIcdRegs
     */
    Integer batchInsertDrugPrescriptionIcdReg(List<DrugPrescriptionIcdRegBO> drugPrescriptionIcdRegs);

    /**
     * 添加主处方ICD码注册数据
     * @param drugPrescriptionIcdRegs
     */
    Integer insert(DrugPrescriptionIcdRegBO drugPrescriptionIcdRegs);

    /**
     * 根据id更新主处方ICD码注册
     * @param drugPrescriptionIcdRegs
     */
    Integer updateByPrimaryKey(DrugPrescriptionIcdRegBO drugPrescriptionIcdRegs);

    /**
     * 根据id删除主处方ICD码注册
     * @param id
     */
    Integer deleteByPrimaryKey(@Param("id") Integer id);

}
