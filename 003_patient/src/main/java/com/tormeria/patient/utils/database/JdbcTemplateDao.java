package com.tormeria.patient.utils.database;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * @description jdbcTemplate 查询接口
 */

public interface JdbcTemplateDao {

    /**
     * @param sql 查询语句
     * @param args 参数
     * @param classType 泛型
     * @param <T>
     * @return 结果对象
     * @desc 根据条件查询结果对象的方法
     */
    <T> T get(String sql, Object[] args, Class<T> classType);

    /**
     * @param sql 查询语句
     * @param args 参数
     * @param classType 泛型
     * @param <T>
     * @return 结果集合
     * @desc 条件查询返回结果的集合
     */
    <T> List<T> queryList(String sql, Object[] args, Class<T> classType);

    /**
     * @param sql 查询语句
     * @param classType 泛型
     * @param <T>
     * @return 结果集合
     * @desc 查询结果集合
     */
    <T> List<T> queryList(String sql, Class<T> classType);

    /**
     * @param sql 查询语句
     * @param args 参数
     * @return 总条数
     * @desc 根据条件查询总数
     */

    int count(String sql, Object[] args);

    /**
     * @param sql 查询语句
     * @return 总条数
     * @desc 查询总条数
     */
    int count(String sql);

    /**
     * @param sql 查询语句
     * @return 结果
     * @desc 查询结果对象
     */
    Map<String, Object> queryForMap(String sql);

    /**
     * @param sql 查询语句
     * @param args 参数
     * @return 结果对象
     * @desc 根据条件查询结果对象
     */
    Map<String, Object> queryForMap(String sql, Object[] args);

    /**
     * @param sql 更新语句
     * @param args 更新参数
     * @return 更新结果
     */
    int update(String sql, Object[] args);

    /**
     * Takes only complete SQL strings with no bind parameters, so any values must already be
     * written into each statement's text.
     */
    int[] updateBatch(String... sql);

    /**
     * Exposes the underlying Spring template for queries this interface does not cover, such as
     * custom row mappers.
     */
    JdbcTemplate getSpringJdbcTemplate();

    /**
     * Gives access to named ":param" placeholders in place of positional "?" arguments.
     */
    NamedParameterJdbcTemplate getSpringNamedParameterJdbcTemplate();
}
