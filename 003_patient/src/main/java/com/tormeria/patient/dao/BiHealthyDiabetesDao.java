package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.HealthyDiabetesBO;
import com.tormeria.patient.pojo.qo.HealthyDiabetesQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>糖尿病随访表</p>
 */
@Mapper
public interface BiHealthyDiabetesDao {

    /**
     * 根据id查询糖尿病随访表
     * @param healthyDiabetesId
     */
    HealthyDiabetesBO getHealthyDiabetesByPid(@Param("healthyDiabetesId")Long healthyDiabetesId);

    /**
     * 查询糖尿病随访表列表
     * @param healthyDiabetesQo
     */
    List<HealthyDiabetesBO> getHealthyDiabetesList(HealthyDiabetesQO healthyDiabetesQo);

    /**
     * 批量插入糖尿病随访表
     * @param healthyDiabetes
     */
    Integer batchInsertHealthyDiabetes(List<HealthyDiabetesBO> healthyDiabetes);

    /**
     * 添加糖尿病随访表数据
     * @param healthyDiabetes
     */
    Integer insert(HealthyDiabetesBO healthyDiabetes);

    /**
     * 根据id更新糖尿病随访表
     * @param healthyDiabetes
     */
    Integer updateByPrimaryKey(HealthyDiabetesBO healthyDiabetes);

    /**
     * 根据id删除糖尿病随访表
     * @param healthyDiabetesId
     */
    Integer deleteByPrimaryKey(Object healthyDiabetesId);

}
