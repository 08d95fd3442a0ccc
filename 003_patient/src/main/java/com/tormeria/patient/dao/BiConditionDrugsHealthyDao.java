/*
 * MyBatis mapper for condition drugs-healthy records. They are looked up by primary id or by
 * patient id plus a condition string, listed through a query object, and inserted, batch-inserted,
 * updated or deleted by primary key.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.tormeria.patient.pojo.qo.ConditionDrugsHealthyQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionDrugsHealthyDao {
    ConditionDrugsHealthyBO getConditionDrugsHealthyByPid(@Param("conditionDrugsHealthyId") Long id);

    ConditionDrugsHealthyBO getByPatientId(@Param("patientId") String patientId, @Param("condition") String condition);

    ConditionDrugsHealthyBO getByPatientIdSorted(@Param("patientId") String patientId, @Param("condition") String condition);

    List<ConditionDrugsHealthyBO> getConditionDrugsHealthyList(ConditionDrugsHealthyQO qo);

    Integer batchInsertConditionDrugsHealthy(List<ConditionDrugsHealthyBO> list);

    Integer insert(ConditionDrugsHealthyBO bo);


    Integer updateByPrimaryKey(ConditionDrugsHealthyBO bo);

    Integer deleteByPrimaryKey(Object id);
}
