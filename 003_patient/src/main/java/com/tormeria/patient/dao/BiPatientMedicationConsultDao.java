/*
 * MyBatis mapper for medication consultation records. Records are looked up singly by record id or
 * by patient id and type. They are also listed by a plain list query and by a separate management
 * list query, both driven by the same query object type.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PatientMedicationConsultBO;
import com.tormeria.patient.pojo.qo.PatientMedicationConsultQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientMedicationConsultDao {
    PatientMedicationConsultBO getPatientMedicationConsultByPid(@Param("patientMedicationConsultId") Long patientMedicationConsultId);

    List<PatientMedicationConsultBO> getPatientMedicationConsultList(PatientMedicationConsultQO patientMedicationConsultQO);

    List<PatientMedicationConsultBO> getPatientMedicationConsultManageList(PatientMedicationConsultQO qo);

    Integer batchInsertPatientMedicationConsult(List<PatientMedicationConsultBO> records);

    @UpdateDataSqlResultValid
    Integer insert(PatientMedicationConsultBO record);

    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(PatientMedicationConsultBO record);

    Integer deleteByPrimaryKey(Object o);

    PatientMedicationConsultBO getPatientMedicationConsultByPatientId(@Param("patientId")String id, @Param("type")Integer type);

    /**
     * Takes the same patientId and type as the lookup above but runs a separate statement; it
     * still returns one record, so the query must narrow to at most one row or MyBatis raises
     * TooManyResultsException.
     */
    PatientMedicationConsultBO getPatientMedicationConsultByPatientIdSorted(@Param("patientId")String id, @Param("type")Integer type);
}
