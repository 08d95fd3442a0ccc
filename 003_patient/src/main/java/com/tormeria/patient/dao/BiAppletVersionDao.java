package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.AppletVersionBO;
import com.tormeria.patient.pojo.qo.AppletVersionQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 小程序版本(AppletVersion)表数据库访问层
 *
 */
@Mapper
public interface BiAppletVersionDao {

    /**
    * 根据version获取
    * @param version version
    * @return 查询结果
    */
     AppletVersionBO getAppletVersionByVersion(@Param("version") String version);

    /**
    * 获取列表
    * @param appletVersionQo 查询对象
    * @return 列表
    */
     List<AppletVersionBO> getAppletVersionList(AppletVersionQO appletVersionQo);

    /**
    * 批量增加
    * @param appletVersionList 集合
    * @return 执行结果
    */
     Integer  batchInsertAppletVersion(List<AppletVersionBO> appletVersionList);

    /**
     * Returns the affected-row count reported by MyBatis.
     */
    Integer insert(AppletVersionBO appletVersionBO);

    Integer updateByPrimaryKey(AppletVersionBO appletVersionBO);

    /**
     * Takes Object, so the compiler accepts any id type; conversion is left to the statement's
     * parameter handling.
     */
    Integer deleteByPrimaryKey(Object id);
}
