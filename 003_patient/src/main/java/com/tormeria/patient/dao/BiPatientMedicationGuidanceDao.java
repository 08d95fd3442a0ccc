/*
 * MyBatis mapper for medication guidance records, reached either by their numeric record id or by
 * the drug they describe. Records are also listed through a query object and written singly or in
 * batch.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PatientMedicationGuidanceBO;
import com.tormeria.patient.pojo.qo.PatientMedicationGuidanceQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientMedicationGuidanceDao {
    PatientMedicationGuidanceBO getPatientMedicationGuidanceByPid(@Param("patientMedicationGuidanceId") Long patientMedicationGuidanceId);

    List<PatientMedicationGuidanceBO> getPatientMedicationGuidanceList(PatientMedicationGuidanceQO patientMedicationGuidanceQO);

    Integer batchInsertPatientMedicationGuidance(List<PatientMedicationGuidanceBO> records);

    @UpdateDataSqlResultValid
    Integer insert(PatientMedicationGuidanceBO record);

    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(PatientMedicationGuidanceBO record);

    /**
     * The delete key is an Integer while the lookup key is a Long, so an id above the Integer
     * range, such as 3000000000, cannot be passed here.
     */
    Integer deleteByPrimaryKey(@Param("id") Integer id);

    /**
     * Keyed by drug id, bound as drugId; it returns one guidance record, or null when the drug has
     * none.
     */
    PatientMedicationGuidanceBO queryDrugDrugGuideById(@Param("drugId") String drugId);
}
