/*
 * Implements JdbcTemplateDao by delegating each call to the one injected JdbcTemplate, choosing
 * the row mapper per call from the requested class. The named-parameter template is built once
 * over that same template and only handed out for callers that need named parameters.
 */
package com.tormeria.patient.utils.database;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * JdbcTemplateDao over Spring's JdbcTemplate. Rows map onto bean properties by column name
 * (snake_case to camelCase); a simple type (String, Integer, ...) takes the single column.
 */
@Component
public class JdbcTemplateDaoImpl implements JdbcTemplateDao {

    private final JdbcTemplate jdbcTemplate;

    private final NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    public JdbcTemplateDaoImpl(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
        // Wraps the same JdbcTemplate, so both share its DataSource and settings.
        this.namedParameterJdbcTemplate = new NamedParameterJdbcTemplate(jdbcTemplate);
    }

    private static <T> RowMapper<T> rowMapper(Class<T> classType) {
        // Simple types (primitives, wrappers, String, Number, Date, enums) use
        // SingleColumnRowMapper, which fails unless the result has exactly one column; other
        // classes are filled property by property.
        return BeanUtils.isSimpleProperty(classType)
                ? new SingleColumnRowMapper<>(classType) : new BeanPropertyRowMapper<>(classType);
    }

    @Override
    public <T> T get(String sql, Object[] args, Class<T> classType) {
        // All matching rows are fetched and the first returned, so no rows gives null instead of
        // the exception queryForObject would throw, and extra rows are ignored.
        List<T> list = queryList(sql, args, classType);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T> List<T> queryList(String sql, Object[] args, Class<T> classType) {
        return jdbcTemplate.query(sql, args, rowMapper(classType));
    }

    @Override
    public <T> List<T> queryList(String sql, Class<T> classType) {
        return jdbcTemplate.query(sql, rowMapper(classType));
    }

    @Override
    public int count(String sql, Object[] args) {
        // queryForObject throws unless exactly one row comes back; a SQL NULL value maps to 0.
        Integer count = jdbcTemplate.queryForObject(sql, args, Integer.class);
        return count == null ? 0 : count;
    }

    @Override
    public int count(String sql) {
        Integer count = jdbcTemplate.queryForObject(sql, Integer.class);
        return count == null ? 0 : count;
    }

    @Override
    public Map<String, Object> queryForMap(String sql) {
        // queryForMap expects exactly one row and throws on zero or several.
        return jdbcTemplate.queryForMap(sql);
    }

    @Override
    public Map<String, Object> queryForMap(String sql, Object[] args) {
        return jdbcTemplate.queryForMap(sql, args);
    }

    @Override
    public int update(String sql, Object[] args) {
        return jdbcTemplate.update(sql, args);
    }

    @Override
    public int[] updateBatch(String... sql) {
        // Static SQL without parameters; the array holds one update count per statement, in order.
        return jdbcTemplate.batchUpdate(sql);
    }

    @Override
    public JdbcTemplate getSpringJdbcTemplate() {
        // Gives direct access for JDBC work this interface does not cover.
        return jdbcTemplate;
    }

    @Override
    public NamedParameterJdbcTemplate getSpringNamedParameterJdbcTemplate() {
        return namedParameterJdbcTemplate;
    }
}
