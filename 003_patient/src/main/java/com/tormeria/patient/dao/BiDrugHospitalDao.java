package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugHospitalBO;
import com.tormeria.patient.pojo.qo.DrugHospitalQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 药品
 */
@Mapper
public interface BiDrugHospitalDao {

    /**
     * 药品按照主键查询
     *
     * @param drugHospitalId : 药品主键id
     * @return 药品BO
     */
    DrugHospitalBO getDrugHospitalByPid(@Param("drugHospitalId") Integer drugHospitalId);

    /**
     * 药品列表查询
     *
     * @param drugHospitalQO : 药品QO
     * @return 药品BO列表
     */
    List<DrugHospitalBO> getDrugHospitalList(DrugHospitalQO drugHospitalQO);


    /**
     * 药品批量插入
     *
     * @param drugHospitalList : 药品列表
     * @return 影响行数
     */
    Integer batchInsertDrugHospital(List<DrugHospitalBO> drugHospitalList);

    /**
     * 插入
     *
     * @param drugHospitalBO 药品BO
     * @return 主键
     */
    Integer insert(DrugHospitalBO drugHospitalBO);

    /**
     * 更新
     *
     * @param drugHospitalBO 药品BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(DrugHospitalBO drugHospitalBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

    /**
     * 药品主院区列表查询
     *
     * @param drugHospitalQO
     * @return
     */
    List<DrugHospitalBO> getDrugMainHospatlList(DrugHospitalQO drugHospitalQO);

    /**
     * 用主院区的名称查询主院区信息
     * @param hospitalName
     * @return
     */
    DrugHospitalBO getHospitalByName(@Param("hospitalName") String hospitalName);

}
