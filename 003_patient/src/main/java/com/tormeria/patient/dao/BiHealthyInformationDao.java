/*
 * Maps personal information records onto MyBatis statements. It reads one record by Long id or
 * lists records through HealthyInformationQO, and inserts one record or a batch. It updates by
 * primary key and deletes by an Object-typed key. Write methods return MyBatis's affected-row
 * count, and a missing record is returned as null.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.HealthyInformationBO;
import com.tormeria.patient.pojo.qo.HealthyInformationQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Each method runs the MyBatis statement with the same name.
 */
@Mapper
public interface BiHealthyInformationDao {

    /**
     * 根据id查询个人信息表
     * @param healthyInformationId
     */
    HealthyInformationBO getHealthyInformationByPid(@Param("healthyInformationId")Long healthyInformationId);

    /**
     * 查询个人信息列表
     * @param healthyInformationQo
     */
    List<HealthyInformationBO> getHealthyInformationList(HealthyInformationQO healthyInformationQo);

    /**
     * 批量插入个人信息表
     * @param healthyInformations
     */
    Integer batchInsertHealthyInformation(List<HealthyInformationBO> healthyInformations);

    /**
     * 添加个人信息表数据
     * @param healthyInformations
     */
    Integer insert(HealthyInformationBO healthyInformations);

    /**
     * 根据id更新个人信息表
     * @param healthyInformations
     */
    Integer updateByPrimaryKey(HealthyInformationBO healthyInformations);

    /**
     * 根据id删除个人信息表
     * @param healthyInformationId
     */
    Integer deleteByPrimaryKey(Object healthyInformationId);

}
