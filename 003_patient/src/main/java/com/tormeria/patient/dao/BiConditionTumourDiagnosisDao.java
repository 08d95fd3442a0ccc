/*
 * MyBatis mapper for tumour diagnosis records. It fetches by primary id or patient id, lists
 * through a query object, writes singly, in a batch, by update or by delete, and fetches one row
 * with no filter argument.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;
import com.tormeria.patient.pojo.qo.ConditionTumourDiagnosisQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiConditionTumourDiagnosisDao {
    ConditionTumourDiagnosisBO getConditionTumourDiagnosisByPid(@Param("conditionTumourDiagnosisId") Long id);

    ConditionTumourDiagnosisBO getByPatientId(@Param("patientId") String patientId);

    ConditionTumourDiagnosisBO getByPatientIdSorted(@Param("patientId") String patientId);

    List<ConditionTumourDiagnosisBO> getConditionTumourDiagnosisList(ConditionTumourDiagnosisQO qo);

    Integer batchInsertConditionTumourDiagnosis(List<ConditionTumourDiagnosisBO> list);

    Integer insert(ConditionTumourDiagnosisBO bo);


    Integer updateByPrimaryKey(ConditionTumourDiagnosisBO bo);

    Integer deleteByPrimaryKey(Object id);

    /**
     * Any choice of row is in the mapped statement. More than one returned row throws, and no row
     * gives null.
     */
    ConditionTumourDiagnosisBO getConditionTumourDiagnosisListOrderBy();
}
