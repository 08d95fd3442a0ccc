package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugDoctorBO;
import com.tormeria.patient.pojo.qo.DrugDoctorQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 药品医生
 */
@Mapper
public interface BiDrugDoctorDao {

    /**
     * 药品医生按照主键查询
     *
     * @param drugDoctorId : 医生id
     * @return 药品医生BO
     */
    DrugDoctorBO getDrugDoctorByPid(@Param("drugDoctorId") Long drugDoctorId);

    /**
     * 通过医生姓名查询医生信息
     *
     * @param doctorName : 医生姓名
     * @return 药品医生BO
     */
    DrugDoctorBO getDrugDoctorByName(@Param("doctorName") String doctorName);

    /**
     * 药品医生列表查询
     *
     * @param drugDoctorQO : 药品医生QO
     * @return 药品医生BO列表
     */
    List<DrugDoctorBO> getDrugDoctorList(DrugDoctorQO drugDoctorQO);


    /**
     * 批量插入
     *
     * @param drugDoctorList : 医生列表
     * @return 影响行数
     */
    Integer batchInsertDrugDoctor(List<DrugDoctorBO> drugDoctorList);

    /**
     * 插入
     *
     * @param drugDoctorBO 药品医生BO
     * @return 主键
     */
    Integer insert(DrugDoctorBO drugDoctorBO);

    /**
     * 更新
     *
     * @param drugDoctorBO 药品医生BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(DrugDoctorBO drugDoctorBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

    /**
     * 药品主医生列表查询
     *
     * @param drugDoctorQO
     * @return
     */
    List<DrugDoctorBO> getDrugMainDoctorList(DrugDoctorQO drugDoctorQO);

    /**
     * 修改医生信息
     *
     * @param drugDoctorBO
     * @return 影响行数
     */
    Integer updateDoctorInfo(DrugDoctorBO drugDoctorBO);


}
