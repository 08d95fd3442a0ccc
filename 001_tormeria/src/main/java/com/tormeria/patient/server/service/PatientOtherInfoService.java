package com.tormeria.patient.server.service;

import com.tormeria.patient.common.model.PatientOtherInfoEntity;

import java.util.List;

/**
 * Delete, update and save return Long rather than a row count typed int, and the lookups take ids
 * of type Long.
 */
public interface PatientOtherInfoService {
    /**
     * 通过Id获取PatientOtherInfo
     * @param id
     * @return
     */
    PatientOtherInfoEntity findPatientOtherInfoById(Long id);

    /**
     * 通过Id删除PatientOtherInfo
     * @param id
     * @return
     */
    Long deletePatientOtherInfoById(Long id);

    /**
     * 更新 PatientOtherInfo
     * @param patientOtherInfoEntity
     * @return
     */
    Long updatePatientOtherInfo(PatientOtherInfoEntity patientOtherInfoEntity);

    /**
     * 保存 PatientOtherInfo
     * @param patientOtherInfoEntity
     * @return
     */
    Long savePatientOtherInfo(PatientOtherInfoEntity patientOtherInfoEntity);

    /**
     * 通过ids获取PatientOtherInfo
     * @param ids
     * @return
     */
    List<PatientOtherInfoEntity> findPatientOtherInfoListByIds(List<Long> ids);
}
