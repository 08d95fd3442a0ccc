/*
 * Maps prescription remark rows onto MyBatis statements. It looks up one remark by String id and
 * lists remarks through DrugPrescriptionRemarkQO, whose properties become filters. It inserts one
 * remark or a batch, updates by primary key and deletes by the id bound as "id". Write methods
 * return the affected-row count, and a missing remark is returned as null.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugPrescriptionRemarkBO;
import com.tormeria.patient.pojo.qo.DrugPrescriptionRemarkQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Each method runs the MyBatis statement with the same name.
 */
@Mapper
public interface BiDrugPrescriptionRemarkDao {

    /**
     * 根据id查询处方备注
     * @param drugPrescriptionRemarkId
     */
    DrugPrescriptionRemarkBO getDrugPrescriptionRemarkByPid(@Param("drugPrescriptionRemarkId")String drugPrescriptionRemarkId);

    /**
     * 查询处方备注列表
     * @param drugPrescriptionRemarkQo
     */
    List<DrugPrescriptionRemarkBO> getDrugPrescriptionRemarkList(DrugPrescriptionRemarkQO drugPrescriptionRemarkQo);

    /**
     * 批量插入处方备注
     * @param drugPrescriptionRemarks
     */
    Integer batchInsertDrugPrescriptionRemark(List<DrugPrescriptionRemarkBO> drugPrescriptionRemarks);

    /**
     * 添加处方备注数据
     * @param drugPrescriptionRemarks
     */
    Integer insert(DrugPrescriptionRemarkBO drugPrescriptionRemarks);

    /**
     * 根据id更新处方备注
     * @param drugPrescriptionRemarks
     */
    Integer updateByPrimaryKey(DrugPrescriptionRemarkBO drugPrescriptionRemarks);

    /**
     * 根据id删除处方备注
     * @param id
     */
    Integer deleteByPrimaryKey(@Param("id") String id);

}
