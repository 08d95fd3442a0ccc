/*
 * Declares MyBatis statements for PatientSurgeryInfoEntity: a lookup by id, an insert, an update,
 * a deleteById that also binds a status, and a batch read by id list and status. Each write
 * returns the affected row count as a Long.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.model.PatientSurgeryInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientSurgeryInfoMapper {

    PatientSurgeryInfoEntity selectById(Long id);

    Long deleteById(@Param("id") Long id,@Param("status")Integer status);

    Long insertSurgeryInfo(PatientSurgeryInfoEntity patientSurgeryInfo);

    Long updateSurgeryInfo(PatientSurgeryInfoEntity patientSurgeryInfo);

    /**
     * 根据patientSurgeryInfoIds批量查询PatientSurgeryInfo
     * @param ids
     * @return
     */
    List<PatientSurgeryInfoEntity> findPatientSurgeryInfoListByIds(@Param("ids") List<Long> ids,@Param("status")Integer status);
}
