/*
 * MyBatis mapper for condition currency diagnosis records. They are read by primary id or patient
 * id, listed by a query object, and written one at a time or in a batch.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.tormeria.patient.pojo.qo.ConditionCurrencyDiagnosisQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionCurrencyDiagnosisDao {
    ConditionCurrencyDiagnosisBO getConditionCurrencyDiagnosisByPid(@Param("conditionCurrencyDiagnosisId") Long id);

    ConditionCurrencyDiagnosisBO getByPatientId(@Param("patientId") String patientId);

    ConditionCurrencyDiagnosisBO getByPatientIdBySorted(@Param("patientId") String patientId);

    List<ConditionCurrencyDiagnosisBO> getConditionCurrencyDiagnosisList(ConditionCurrencyDiagnosisQO qo);

    /**
     * Like the other insert, update and delete methods, this returns the affected row count.
     */
    Integer batchInsertConditionCurrencyDiagnosis(List<ConditionCurrencyDiagnosisBO> list);

    Integer insert(ConditionCurrencyDiagnosisBO bo);


    Integer updateByPrimaryKey(ConditionCurrencyDiagnosisBO bo);

    Integer deleteByOperId(Object id);

    /**
     * Takes no argument, so any ordering or choice of row is in the mapped statement. More than
     * one returned row throws TooManyResultsException.
     */
    ConditionCurrencyDiagnosisBO getConditionCurrencyDiagnosisListOrderBy();

    void updateCurrencyUpdateAndPerson(ConditionCurrencyDiagnosisBO conditionCurrencyDiagnosisBO);
}
