/*
 * MyBatis mapper for patient health-record rows; MyBatis builds the implementation at runtime and
 * runs, for each method, the mapped statement with the same id. The @Param names are the
 * placeholder names that SQL refers to. Lookups by record id, or by patient id plus split type,
 * return one record, or null when nothing matches. List queries take a query object whose
 * properties feed the statement.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientHealthRecordsBO;
import com.tormeria.patient.pojo.qo.PatientHealthRecordsQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientHealthRecordsDao {
    PatientHealthRecordsBO getPatientHealthRecordsByPid(@Param("patientHealthRecordsId") String patientHealthRecordsId);

    /**
     * The pair patientId and splitType selects one record; if the statement matches more than one
     * row, MyBatis fails the call with TooManyResultsException rather than picking one.
     */
    PatientHealthRecordsBO getPatientHealthRecordsByPatientId(@Param("patientId") String patientId,
    @Param("splitType") Integer splitType);

    List<PatientHealthRecordsBO> getPatientHealthRecordsList(PatientHealthRecordsQO patientHealthRecordsQO);

    Integer batchInsertPatientHealthRecords(List<PatientHealthRecordsBO> records);

    Integer insert(PatientHealthRecordsBO record);

    Integer updateByPrimaryKey(PatientHealthRecordsBO record);

    Integer deleteByPrimaryKey(@Param("id") String id);

    List<PatientHealthRecordsBO> getPatientHealthRecordsByIds(@Param("list") List<String> idList);

    List<String> queryChronicRecordsById(String id);

    void updateFirstTimeAndPerson(@Param("patientId") String patientId, @Param("userId") String userId);

    void updateByPatientId(@Param("patientId") String patientId, @Param("splitType")Integer splitType);

    List<PatientHealthRecordsBO> queryHealthyList(@Param("patientId")String patientId, @Param("splitType")Integer splitType);
}
