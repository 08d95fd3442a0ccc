/*
 * Maps drug usage and dosage rows onto MyBatis statements. It looks rows up by Long id or by
 * description, lists them by query object, and inserts, updates and deletes them. The delete key
 * is typed Object.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugUsageBO;
import com.tormeria.patient.pojo.qo.DrugUsageQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiDrugUsageDao {

    /**
     * 根据id查询药品用法用量
     * @param drugUsageId
     */
    DrugUsageBO getDrugUsageByPid(@Param("drugUsageId")Long drugUsageId);

    /**
     * Matches on the description bound as usageDesc. MyBatis throws TooManyResultsException if
     * several rows share it and returns null if none does.
     */
    DrugUsageBO getDrugUsageByDesc(@Param("usageDesc") String usageDesc);

    /**
     * 查询药品用法用量列表
     * @param drugUsageQo
     */
    List<DrugUsageBO> getDrugUsageList(DrugUsageQO drugUsageQo);

    /**
     * 批量插入药品用法用量
     * @param drugUsages
     */
    Integer batchInsertDrugUsage(List<DrugUsageBO> drugUsages);

    /**
     * 添加药品用法用量数据
     * @param drugUsages
     */
    Integer insert(DrugUsageBO drugUsages);

    /**
     * 根据id更新药品用法用量
     * @param drugUsages
     */
    Integer updateByPrimaryKey(DrugUsageBO drugUsages);

    /**
     * 根据id删除药品用法用量
     * @param drugUsageId
     */
    Integer deleteByPrimaryKey(Object drugUsageId);

}
