/*
 * MyBatis mapper for condition stage records: fetch by primary id or by patient id and condition,
 * list through a query object, and insert, batch-insert, update or delete by primary key.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.tormeria.patient.pojo.qo.ConditionStageQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionStageDao {
    /**
     * Returns null when no row has this id.
     */
    ConditionStageBO getConditionStageByPid(@Param("conditionStageId") Long id);

    ConditionStageBO getByPatientId(@Param("patientId") String patientId, @Param("condition") String condition);

    ConditionStageBO getByPatientIdSorted(@Param("patientId") String patientId, @Param("condition") String condition);

    List<ConditionStageBO> getConditionStageList(ConditionStageQO qo);

    Integer batchInsertConditionStage(List<ConditionStageBO> list);

    Integer insert(ConditionStageBO bo);


    Integer updateByPrimaryKey(ConditionStageBO bo);

    Integer deleteByPrimaryKey(Object id);
}
