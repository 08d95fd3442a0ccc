/*
 * MyBatis mapper for condition treatment records: fetch by primary id or by patient id alone, list
 * through a query object, and insert, batch-insert, update or delete by primary key.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.tormeria.patient.pojo.qo.ConditionTreatmentQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionTreatmentDao {
    ConditionTreatmentBO getConditionTreatmentByPid(@Param("conditionTreatmentId") Long id);

    /**
     * Unlike the stage and evaluation mappers, this lookup takes no condition argument.
     */
    ConditionTreatmentBO getByPatientId(@Param("patientId") String patientId);

    ConditionTreatmentBO getByPatientIdSorted(@Param("patientId") String patientId);

    List<ConditionTreatmentBO> getConditionTreatmentList(ConditionTreatmentQO qo);

    Integer batchInsertConditionTreatment(List<ConditionTreatmentBO> list);

    Integer insert(ConditionTreatmentBO bo);


    Integer updateByPrimaryKey(ConditionTreatmentBO bo);

    Integer deleteByPrimaryKey(Object id);
}
