/*
 * MyBatis mapper for drug instruction records. They are read by numeric id, by drug id or in
 * lists, and for a list of drug ids they can be mapped directly into DrugSpecificationExcel rows.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PatientMedicationInstructionsBO;
import com.tormeria.patient.pojo.qo.PatientMedicationInstructionsQO;
import com.tormeria.patient.utils.excel.DrugSpecificationExcel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientMedicationInstructionsDao {
    PatientMedicationInstructionsBO getPatientMedicationInstructionsByPid(@Param("patientMedicationInstructionsId") Long patientMedicationInstructionsId);

    List<PatientMedicationInstructionsBO> getPatientMedicationInstructionsList(PatientMedicationInstructionsQO patientMedicationInstructionsQO);

    Integer batchInsertPatientMedicationInstructions(List<PatientMedicationInstructionsBO> records);

    @UpdateDataSqlResultValid
    Integer insert(PatientMedicationInstructionsBO record);

    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(PatientMedicationInstructionsBO record);

    /**
     * Takes an untyped Object key that is handed to the statement unchanged, as in the other
     * Object-keyed deletes.
     */
    Integer deleteByPrimaryKey(Object o);

    PatientMedicationInstructionsBO queryDrugInstructions(@Param("drugId") String drugId);

    /**
     * Maps rows straight into the Excel row type instead of the BO; the ids are bound as
     * drugIdList, the name the statement uses for them.
     */
    List<DrugSpecificationExcel> getPatientMedicationInstructionsListByDrugIds(@Param("drugIdList")List<String> drugIdList);
}
