package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.UserDataAuthsBO;
import com.tormeria.patient.pojo.model.UserDataAuths;
import com.tormeria.patient.pojo.qo.UserDataAuthsQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (BiUserDataAuths) 表 Mapper 组件Dao层
 */
@Mapper
public interface BiUserDataAuthsDao {
    /**
     * 通过业务主键查询单条数据
     *
     * @param userDataAuthsId 主键
     * @return 实例对象
     */
    UserDataAuthsBO getUserDataAuthsByPid(@Param("userDataAuthsId") Long userDataAuthsId);

    /**
     * 分页查询 数据库 用户数据权限表 信息
     *
     * @param userDataAuthsQO 查询实体
     * @return 实例对象集合
     */
    List<UserDataAuthsBO> getUserDataAuthsList(UserDataAuthsQO userDataAuthsQO);

    /**
     * 根据用户id获取用户数据权限信息
     *
     * @param userId 用户id
     * @return 实例对象集合
     */
    List<UserDataAuthsBO> getUserDataAuthsByUserId(@Param("userId") String userId);

    /**
     * 获取用户字符串数据权限表信息
     *
     * @param userId 用户id
     * @return UserDataAuths对象
     */
    UserDataAuths getUserDataAuthsStrByUserId(@Param("userId") String userId);

    /**
     * 获取用户已授权基础数据信息
     *
     * @param userDataAuthsQO 查询实体
     * @return 实例对象集合
     */
    List<UserDataAuthsBO> getBaseUserDataAuths(UserDataAuthsQO userDataAuthsQO);

    /**
     * 设置用户禁用
     *
     * @param userId 用户id
     * @return 影响行数
     */
    int updateUserDataAuthToDisable(@Param("userId") String userId);

    /**
     * 新增数据
     *
     * @param userDataAuthsList 全量数据
     * @return 影响行数
     */
    Integer batchInsertUserDataAuths(List<UserDataAuthsBO> userDataAuthsList);

    /**
     * 设置账户下所有标店禁用
     *
     * @param updateTime 更新时间
     * @param accountIds 账号id
     * @return 影响条数
     */
    int updateUserDataAuthByStoreByUserIds(@Param("updateTime") String updateTime,
        @Param("accountIds") List<String> accountIds);

    /**
     * 新增数据
     *
     * @param userDataAuthsBO 全量数据
     * @return 影响行数
     */
    Integer insert(UserDataAuthsBO userDataAuthsBO);

    /**
     * 修改数据
     *
     * @param userDataAuthsBO 实例对象
     * @return 影响行数
     */
    Integer updateByPrimaryKey(UserDataAuthsBO userDataAuthsBO);

    /**
     * 通过主键删除数据
     *
     * @return 影响行数
     */
    Integer deleteByPrimaryKey(@Param("id") Integer id);
}
