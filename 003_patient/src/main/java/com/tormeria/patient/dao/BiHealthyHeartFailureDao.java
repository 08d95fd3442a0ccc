/*
 * Maps heart failure records onto MyBatis statements. It reads one record by Long id or lists
 * records through HealthyHeartFailureQO, and inserts one record or a batch. It updates by primary
 * key and deletes by an Object-typed key. Write methods return MyBatis's affected-row count, and a
 * missing record is returned as null.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.HealthyHeartFailureBO;
import com.tormeria.patient.pojo.qo.HealthyHeartFailureQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Each method runs the same-named MyBatis statement.
 */
@Mapper
public interface BiHealthyHeartFailureDao {

    /**
     * 根据id查询心衰表
     * @param healthyHeartFailureId
     */
    HealthyHeartFailureBO getHealthyHeartFailureByPid(@Param("healthyHeartFailureId")Long healthyHeartFailureId);

    /**
     * 查询心衰表列表
     * @param healthyHeartFailureQo
     */
    List<HealthyHeartFailureBO> getHealthyHeartFailureList(HealthyHeartFailureQO healthyHeartFailureQo);

    /**
     * 批量插入心衰表
     * @param healthyHeartFailures
     */
    Integer batchInsertHealthyHeartFailure(List<HealthyHeartFailureBO> healthyHeartFailures);

    /**
     * 添加心衰表数据
     * @param healthyHeartFailures
     */
    Integer insert(HealthyHeartFailureBO healthyHeartFailures);

    /**
     * 根据id更新心衰表
     * @param healthyHeartFailures
     */
    Integer updateByPrimaryKey(HealthyHeartFailureBO healthyHeartFailures);

    /**
     * 根据id删除心衰表
     * @param healthyHeartFailureId
     */
    Integer deleteByPrimaryKey(Object healthyHeartFailureId);

}
