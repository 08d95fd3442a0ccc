/*
 * MyBatis mapper for condition evaluation records: fetch by primary id or by patient id and
 * condition, list through a query object, and insert, batch-insert, update or delete by primary
 * key.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.tormeria.patient.pojo.qo.ConditionEvaluationQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionEvaluationDao {
    ConditionEvaluationBO getConditionEvaluationByPid(@Param("conditionEvaluationId") Long id);

    ConditionEvaluationBO getByPatientId(@Param("patientId") String patientId, @Param("condition") String condition);

    ConditionEvaluationBO getByPatientIdSorted(@Param("patientId") String patientId, @Param("condition") String condition);

    List<ConditionEvaluationBO> getConditionEvaluationList(ConditionEvaluationQO qo);

    Integer batchInsertConditionEvaluation(List<ConditionEvaluationBO> list);

    Integer insert(ConditionEvaluationBO bo);


    Integer updateByPrimaryKey(ConditionEvaluationBO bo);

    /**
     * The key is typed Object, so a value of any type compiles here; the mapped statement decides
     * how it binds.
     */
    Integer deleteByPrimaryKey(Object id);
}
