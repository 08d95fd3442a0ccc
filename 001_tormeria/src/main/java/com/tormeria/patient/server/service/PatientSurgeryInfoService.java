package com.tormeria.patient.server.service;

import com.tormeria.patient.common.model.PatientSurgeryInfoEntity;

import java.util.List;

/**
 * Same shape as PatientOtherInfoService. Delete, update and save return Long, and batch lookup
 * takes a list of ids.
 */
public interface PatientSurgeryInfoService {
    /**
     * 通过Id获取PatientSurgeryInfo
     * @param id
     * @return
     */
    PatientSurgeryInfoEntity findPatientSurgeryInfoById(Long id);

    /**
     * 通过Id删除PatientSurgeryInfo
     * @param id
     * @return
     */
    Long deletePatientSurgeryInfoById(Long id);

    /**
     * 更新 PatientSurgeryInfo
     * @param patientSurgeryInfoEntity
     * @return
     */
    Long updatePatientSurgeryInfo(PatientSurgeryInfoEntity patientSurgeryInfoEntity);

    /**
     * 保存 PatientSurgeryInfo
     * @param patientSurgeryInfoEntity
     * @return
     */
    Long savePatientSurgeryInfo(PatientSurgeryInfoEntity patientSurgeryInfoEntity);

    /**
     * 通过ids获取PatientSurgeryInfo
     * @param ids
     * @return
     */
    List<PatientSurgeryInfoEntity> findPatientSurgeryInfoListByIds(List<Long> ids);
}
