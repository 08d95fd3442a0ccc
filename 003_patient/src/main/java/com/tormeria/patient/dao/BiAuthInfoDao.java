package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.tormeria.patient.pojo.qo.AuthInfoQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 权限信息(AuthInfo)表数据库访问层
 *
 */
@Mapper
public interface BiAuthInfoDao {

    /**
    * 根据pid获取
    * @param authInfoId 主键
    * @return 查询结果
    */
     AuthInfoBO getAuthInfoByPid(@Param("authInfoId") Long authInfoId);

    /**
    * 获取列表
    * @param authInfoQo 查询对象
    * @return 列表
    */
     List<AuthInfoBO> getAuthInfoList(AuthInfoQO authInfoQo);

    /**
    * 批量增加
    * @param authInfoList 集合
    * @return 执行结果
    */
     Integer  batchInsertAuthInfo(List<AuthInfoBO> authInfoList);

    List<AuthInfoBO> getAuthListByRoleId(@Param("roleId") String roleId);

    List<AuthInfoBO> getAuthListByUserId(@Param("userId") String userId);

    /**
     * Returns the affected-row count reported by MyBatis.
     */
    Integer insert(AuthInfoBO authInfoBO);

    Integer updateByPrimaryKey(AuthInfoBO authInfoBO);

    /**
     * Takes Object, so the compiler accepts any id type; conversion is left to the statement's
     * parameter handling.
     */
    Integer deleteByPrimaryKey(Object id);
}
