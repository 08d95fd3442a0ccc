package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.AccountVersionBO;
import com.tormeria.patient.pojo.qo.AccountVersionQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 账户版本(AccountVersion)表数据库访问层
 *
 */
@Mapper
public interface BiAccountVersionDao {

    /**
    * 根据userId获取
    * @param userId userId
    * @return 查询结果
    */
     AccountVersionBO getAccountVersionByUserId(@Param("userId") String userId);

    /**
    * 获取列表
    * @param accountVersionQo 查询对象
    * @return 列表
    */
     List<AccountVersionBO> getAccountVersionList(AccountVersionQO accountVersionQo);

    /**
    * 批量增加
    * @param accountVersionList 集合
    * @return 执行结果
    */
     Integer  batchInsertAccountVersion(List<AccountVersionBO> accountVersionList);

    /**
     * Returns the affected-row count reported by MyBatis.
     */
    Integer insert(AccountVersionBO accountVersionBO);

    Integer updateByPrimaryKey(AccountVersionBO accountVersionBO);

    /**
     * Takes Object, so the compiler accepts any id type; conversion is left to the statement's
     * parameter handling.
     */
    Integer deleteByPrimaryKey(Object id);
}
