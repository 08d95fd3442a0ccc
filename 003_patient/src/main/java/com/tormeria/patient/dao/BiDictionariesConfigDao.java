package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DictionariesConfigBO;
import com.tormeria.patient.pojo.qo.DictionariesConfigQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 参数配置
 */
@Mapper
public interface BiDictionariesConfigDao {

    /**
     * 参数配置按照主键查询
     *
     * @param dictionariesConfigId : 参数配置id
     * @return 参数配置BO
     */
    DictionariesConfigBO getDictionariesConfigByPid(@Param("dictionariesConfigId") Long dictionariesConfigId);

    /**
     * 参数配置列表查询
     *
     * @param dictionariesConfigQO : 参数配置QO
     * @return 参数配置BO列表
     */
    List<DictionariesConfigBO> getDictionariesConfigList(DictionariesConfigQO dictionariesConfigQO);


    /**
     * 参数配置批量插入
     *
     * @param dictionariesConfigList : 参数配置列表
     * @return 影响行数
     */
    Integer batchInsertDictionariesConfig(List<DictionariesConfigBO> dictionariesConfigList);

    /**
     * 插入
     *
     * @param dictionariesConfigBO 参数配置BO
     * @return 主键
     */
    Integer insert(DictionariesConfigBO dictionariesConfigBO);

    /**
     * 更新
     *
     * @param dictionariesConfigBO 参数配置BO
     * @return 影响行数
     */
    Integer updateByPrimaryKey(DictionariesConfigBO dictionariesConfigBO);

    /**
     * 删除
     *
     * @param id 主键id
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object id);

}
