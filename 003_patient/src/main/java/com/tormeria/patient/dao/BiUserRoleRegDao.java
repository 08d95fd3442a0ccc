package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.UserRoleRegBO;
import com.tormeria.patient.pojo.qo.UserRoleRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (BiUserRoleReg)表 Mapper 组件Dao层
 *
 */
@Mapper
public interface BiUserRoleRegDao {
    /**
     * 通过业务主键查询单条数据
     *
     * @param modelId 主键
     * @return 实例对象
     */
    UserRoleRegBO getUserRoleRegByPid(@Param("userRoleRegId") Long modelId);

    /**
     * 分页查询 数据库 用户角色注册表 信息
     *
     * @param modelQO 查询实体
     * @return 实例对象集合
     */
    List<UserRoleRegBO> getUserRoleRegList(UserRoleRegQO modelQO);

    /**
     * 查询 数据库 用户角色注册表 记录数
     *
     * @return 记录数
     */
    Integer getUserRoleRegCount(UserRoleRegQO userRoleRegQO);

    /**
     * 更新注册关系状态
     * @return 影响行数
     */
    int updateRegStatusByAccountId(@Param("accountId") String accountId);
    /**
     * 新增数据
     *
     * @param modelList 全量数据
     * @return 影响行数
     */
    @UpdateDataSqlResultValid
    Integer batchInsertUserRoleReg(List<UserRoleRegBO> modelList);

    /**
     * 新增数据
     *
     * @param model 全量数据
     * @return 影响行数
     */
    Integer insert(UserRoleRegBO model);

    /**
     * 修改数据
     *
     * @param model 实例对象
     * @return 影响行数
     */
    Integer updateByPrimaryKey(UserRoleRegBO model);

    /**
     * 通过主键删除数据
     *
     * @param modelId 主键
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(Object modelId);
}
