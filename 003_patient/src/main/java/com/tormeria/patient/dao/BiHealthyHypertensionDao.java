package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.HealthyHypertensionBO;
import com.tormeria.patient.pojo.qo.HealthyHypertensionQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>高血压表</p>
 */
@Mapper
public interface BiHealthyHypertensionDao {

    /**
     * 根据id查询高血压表
     * @param healthyHypertensionId
     */
    HealthyHypertensionBO getHealthyHypertensionByPid(@Param("healthyHypertensionId")Long healthyHypertensionId);

    /**
     * 查询高血压表列表
     * @param healthyHypertensionQo
     */
    List<HealthyHypertensionBO> getHealthyHypertensionList(HealthyHypertensionQO healthyHypertensionQo);

    /**
     * 批量插入高血压表
     * @param healthyHypertensions
     */
    Integer batchInsertHealthyHypertension(List<HealthyHypertensionBO> healthyHypertensions);

    /**
     * 添加高血压表数据
     * @param healthyHypertensions
     */
    Integer insert(HealthyHypertensionBO healthyHypertensions);

    /**
     * 根据id更新高血压表
     * @param healthyHypertensions
     */
    Integer updateByPrimaryKey(HealthyHypertensionBO healthyHypertensions);

    /**
     * 根据id删除高血压表
     * @param healthyHypertensionId
     */
    Integer deleteByPrimaryKey(Object healthyHypertensionId);

}
