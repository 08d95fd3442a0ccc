/*
 * MyBatis mapper for condition image records: fetch by primary id, list through a query object,
 * and insert, batch-insert, update or delete. Unlike the other condition mappers, it has no
 * patient id lookup.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionImagesBO;
import com.tormeria.patient.pojo.qo.ConditionImagesQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionImagesDao {
    ConditionImagesBO getConditionImagesByPid(@Param("conditionImagesId") Long id);

    List<ConditionImagesBO> getConditionImagesList(ConditionImagesQO qo);

    Integer batchInsertConditionImages(List<ConditionImagesBO> list);

    Integer insert(ConditionImagesBO bo);


    Integer updateByPrimaryKey(ConditionImagesBO bo);

    Integer deleteByPrimaryKey(Object id);
}
