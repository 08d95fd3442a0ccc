package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.RoleAuthRegBO;
import com.tormeria.patient.pojo.qo.RoleAuthRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (BiRoleAuthReg)表 Mapper 组件Dao层
 *
 */
@Mapper
public interface BiRoleAuthRegDao {
    /**
     * 通过业务主键查询单条数据
     *
     * @param modelId 主键
     * @return 实例对象
     */
    RoleAuthRegBO getRoleAuthRegByPid(@Param("roleAuthRegId") Long modelId);

    /**
     * 分页查询 数据库 想 信息
     *
     * @param modelQO 查询实体
     * @return 实例对象集合
     */
    List<RoleAuthRegBO> getRoleAuthRegList(RoleAuthRegQO modelQO);

    /**
     * 新增数据
     *
     * @param modelList 全量数据
     * @return 影响行数
     */
    Integer batchInsertRoleAuthReg(List<RoleAuthRegBO> modelList);

    /**
     * 新增数据
     *
     * @param model 全量数据
     * @return 影响行数
     */
    Integer insert(RoleAuthRegBO model);

    /**
     * 修改数据
     *
     * @param model 实例对象
     * @return 影响行数
     */
    Integer updateByPrimaryKey(RoleAuthRegBO model);

    /**
     * 通过主键删除数据
     *
     * @param modelId 主键
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object modelId);

    /**
     * 根据角色id更新状态
     * @param roleId
     * @return
     */
    Integer updateStatusByRoleId(@Param("roleId") String roleId,@Param("status") Integer status);
}
