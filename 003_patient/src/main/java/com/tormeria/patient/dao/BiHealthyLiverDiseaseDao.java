package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.HealthyLiverDiseaseBO;
import com.tormeria.patient.pojo.qo.HealthyLiverDiseaseQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>肝病信息表</p>
 */
@Mapper
public interface BiHealthyLiverDiseaseDao {

    /**
     * 根据id查询肝病信息表
     * @param healthyLiverDiseaseId
     */
    HealthyLiverDiseaseBO getHealthyLiverDiseaseByPid(@Param("healthyLiverDiseaseId")Long healthyLiverDiseaseId);

    /**
     * 查询肝病信息表列表
     * @param healthyLiverDiseaseQo
     */
    List<HealthyLiverDiseaseBO> getHealthyLiverDiseaseList(HealthyLiverDiseaseQO healthyLiverDiseaseQo);

    /**
     * 批量插入肝病信息表
     * @param healthyLiverDiseases
     */
    Integer batchInsertHealthyLiverDisease(List<HealthyLiverDiseaseBO> healthyLiverDiseases);

    /**
     * 添加肝病信息表数据
     * @param healthyLiverDiseases
     */
    Integer insert(HealthyLiverDiseaseBO healthyLiverDiseases);

    /**
     * 根据id更新肝病信息表
     * @param healthyLiverDiseases
     */
    Integer updateByPrimaryKey(HealthyLiverDiseaseBO healthyLiverDiseases);

    /**
     * 根据id删除肝病信息表
     * @param healthyLiverDiseaseId
     */
    Integer deleteByPrimaryKey(Object healthyLiverDiseaseId);

}
