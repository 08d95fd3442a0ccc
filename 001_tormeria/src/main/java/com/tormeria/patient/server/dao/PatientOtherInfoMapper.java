/*
 * Declares MyBatis statements for PatientOtherInfoEntity: a lookup by id, an insert, an update, a
 * deleteById that also receives a status, and a batch read by id list and status. The write
 * methods return the affected row count as a Long.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.model.PatientOtherInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientOtherInfoMapper {

    PatientOtherInfoEntity selectById(Long id);

    Long deleteById(@Param("id") Long id,@Param("status")Integer status);

    Long insertOtherInfo(PatientOtherInfoEntity patientOtherInfo);

    Long updateById(PatientOtherInfoEntity patientOtherInfo);

    /**
     * 根据patientOntherInfoIds批量查询PatientOtherInfo
     * @param ids
     * @return
     */
    List<PatientOtherInfoEntity> findPatientOtherInfoListByIds(@Param("ids") List<Long> ids,@Param("status")Integer status);

}
