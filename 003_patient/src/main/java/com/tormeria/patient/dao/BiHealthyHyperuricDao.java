package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.HealthyHyperuricBO;
import com.tormeria.patient.pojo.qo.HealthyHyperuricQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>高尿酸信息表</p>
 */
@Mapper
public interface BiHealthyHyperuricDao {

    /**
     * 根据id查询高尿酸信息表
     * @param healthyHyperuricId
     */
    HealthyHyperuricBO getHealthyHyperuricByPid(@Param("healthyHyperuricId")Long healthyHyperuricId);

    /**
     * 查询高尿酸信息表列表
     * @param healthyHyperuricQo
     */
    List<HealthyHyperuricBO> getHealthyHyperuricList(HealthyHyperuricQO healthyHyperuricQo);

    /**
     * 批量插入高尿酸信息表
     * @param healthyHyperurics
     */
    Integer batchInsertHealthyHyperuric(List<HealthyHyperuricBO> healthyHyperurics);

    /**
     * 添加高尿酸信息表数据
     * @param healthyHyperurics
     */
    Integer insert(HealthyHyperuricBO healthyHyperurics);

    /**
     * 根据id更新高尿酸信息表
     * @param healthyHyperurics
     */
    Integer updateByPrimaryKey(HealthyHyperuricBO healthyHyperurics);

    /**
     * 根据id删除高尿酸信息表
     * @param healthyHyperuricId
     */
    Integer deleteByPrimaryKey(Object healthyHyperuricId);

}
