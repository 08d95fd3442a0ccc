/*
 * MyBatis mapper for links between patients and ICD entries, used to read single links or lists,
 * write them singly or in batch, and change the status of all links belonging to one patient.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientIcdRegBO;
import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.qo.PatientIcdRegQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientIcdRegDao {
    PatientIcdRegBO getPatientIcdRegByPid(@Param("patientIcdRegId") Long patientIcdRegId);

    List<PatientIcdRegBO> getPatientIcdRegList(PatientIcdRegQO patientIcdRegQO);

    /**
     * The batch is bound explicitly under the name list, which is the name the statement uses for
     * the records.
     */
    Integer batchInsertPatientIcdReg(@Param("list") List<PatientIcdRegBO> records);

    Integer insert(PatientIcdRegBO record);

    Integer updateByPrimaryKey(PatientIcdRegBO record);

    Integer deleteByPrimaryKey(@Param("id") Integer id);

    Integer updateByPatientId(@Param("patientId") String patientId, @Param("status") Integer status);

    List<PatientIcdDto> getListOfPatients(@Param("patientId")String patientId);

    /**
     * Takes no arguments, so the statement's own conditions alone decide which ids come back.
     */
    List<String> queryPatientSplitId();

}
