package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugDepartmentBO;
import com.tormeria.patient.pojo.qo.DrugDepartmentQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 药品部门
 */
@Mapper
public interface BiDrugDepartmentDao {

    /**
     * 药品部门按照主键查询
     *
     * @param drugDepartmentId : 药品部门id
     * @return 药品部门BO
     */
    DrugDepartmentBO getDrugDepartmentByPid(@Param("drugDepartmentId") Long drugDepartmentId);

    /**
     * 药品部门列表查询
     *
     * @param drugDepartmentQO : 药品部门QO
     * @return 药品部门BO列表
     */
    List<DrugDepartmentBO> getDrugDepartmentList(DrugDepartmentQO drugDepartmentQO);


    /**
     * 药品部门批量插入
     *
     * @param drugDepartmentList : 药品部门列表
     * @return 影响行数
     */
    Integer batchInsertDrugDepartment(List<DrugDepartmentBO> drugDepartmentList);

    /**
     * 插入
     *
     * @param drugDepartmentBO 药品部门BO
     * @return 主键
     */
    Integer insert(DrugDepartmentBO drugDepartmentBO);

    /**
     * 更新
     *
     * @param drugDepartmentBO 药品部门BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(DrugDepartmentBO drugDepartmentBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

    /**
     * 药品主院区部门查询
     *
     * @param drugDepartmentQO
     * @return
     */
    List<DrugDepartmentBO> getDrugMainDepartmentList(DrugDepartmentQO drugDepartmentQO);

    /**
     * 通过主院区名字查找部门
     * @param departmentName 主院区名字
     * @return
     */
    DrugDepartmentBO getDepartmentByName(@Param("departmentName") String departmentName);
}
