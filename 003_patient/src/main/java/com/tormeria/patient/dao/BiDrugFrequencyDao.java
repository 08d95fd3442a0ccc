package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugFrequencyBO;
import com.tormeria.patient.pojo.qo.DrugFrequencyQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 药品数量
 */
@Mapper
public interface BiDrugFrequencyDao {

    /**
     * 药品数量按照主键查询
     *
     * @param drugFrequencyId : 药品数量id
     * @return 药品频率BO
     */
    DrugFrequencyBO getDrugFrequencyByPid(@Param("drugFrequencyId") String drugFrequencyId);

    /**
     * 按照描述查询对象
     *
     * @param frequencyDesc : 频率描述
     * @return 药品频率BO
     */
    DrugFrequencyBO getDrugFrequencyByDesc(@Param("frequencyDesc") String frequencyDesc);


    /**
     * 药品数量列表查询
     *
     * @param drugFrequencyQO : 药品数量QO
     * @return 药品频率BO列表
     */
    List<DrugFrequencyBO> getDrugFrequencyList(DrugFrequencyQO drugFrequencyQO);

    /**
     * 药品数量批量插入
     *
     * @param drugFrequencyList : 药品数量列表
     * @return 影响行数
     */
    Integer batchInsertDrugFrequency(List<DrugFrequencyBO> drugFrequencyList);

    /**
     * 插入
     *
     * @param drugFrequencyBO 药品频率BO
     * @return 主键
     */
    Integer insert(DrugFrequencyBO drugFrequencyBO);

    /**
     * 更新
     *
     * @param drugFrequencyBO 药品频率BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(DrugFrequencyBO drugFrequencyBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

}
