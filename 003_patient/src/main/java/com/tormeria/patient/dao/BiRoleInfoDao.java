package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.RoleInfoBO;
import com.tormeria.patient.pojo.qo.RoleInfoQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (BiRoleInfo)表 Mapper 组件Dao层
 *
 */
@Mapper
public interface BiRoleInfoDao {
    /**
     * 通过业务主键查询单条数据
     *
     * @param roleInfoId 主键
     * @return 实例对象
     */
    RoleInfoBO getRoleInfoByPid(@Param("roleInfoId") String roleInfoId);


    /**
     * 通过业务主键查询单条数据
     *
     * @param roleName 角色名称
     * @return 实例对象
     */
    List<RoleInfoBO> getRoleInfoByName(@Param("roleName") List<String> roleName,@Param("brandId") String brandId);

    /**
     * 分页查询 数据库 想 信息
     *
     * @param roleInfoQO 查询实体
     * @return 实例对象集合
     */
    List<RoleInfoBO> getRoleInfoList(RoleInfoQO roleInfoQO);

    /**
     * 通过自己的权限去查下级角色
     * @param roleInfoQO
     * @return  实例对象集合
     */
    List<RoleInfoBO> getRoleListBySelfRole(RoleInfoQO roleInfoQO);

    /**
     * 新增数据
     *
     * @param roleInfoList 全量数据
     * @return 影响行数
     */
    Integer batchInsertRoleInfo(List<RoleInfoBO> roleInfoList);

    /**
     * 新增数据
     *
     * @param roleInfo 全量数据
     * @return 影响行数
     */
    @UpdateDataSqlResultValid
    Integer insert(RoleInfoBO roleInfo);

    /**
     * 修改数据
     *
     * @param roleInfo 实例对象
     * @return 影响行数
     */
    Integer updateByPrimaryKey(RoleInfoBO roleInfo);

    /**
     * 通过主键删除数据
     *
     * @param roleInfoId 主键
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object roleInfoId);
}
