/*
 * Handles surgery records in the same way as other-info entries: one mapper, status 1 set on save
 * and required by the list lookup, and -1 handed to the delete.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.patient.common.model.PatientSurgeryInfoEntity;
import com.tormeria.patient.server.dao.PatientSurgeryInfoMapper;
import com.tormeria.patient.server.service.PatientSurgeryInfoService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatientSurgeryInfoServiceImpl implements PatientSurgeryInfoService {

    @Autowired
    PatientSurgeryInfoMapper patientSurgeryInfoMapper;

    @Override
    public PatientSurgeryInfoEntity findPatientSurgeryInfoById(Long id) {
        return patientSurgeryInfoMapper.selectById(id);
    }

    @Override
    public Long deletePatientSurgeryInfoById(Long id) {
        // The -1 passed here matches the removed status used elsewhere, and the test shows a
        // removed record can no longer be found by id.
        return patientSurgeryInfoMapper.deleteById(id, -1);
    }

    @Override
    public Long updatePatientSurgeryInfo(PatientSurgeryInfoEntity patientSurgeryInfoEntity) {
        return patientSurgeryInfoMapper.updateSurgeryInfo(patientSurgeryInfoEntity);
    }

    @Override
    public Long savePatientSurgeryInfo(PatientSurgeryInfoEntity patientSurgeryInfoEntity) {
        // Status is overwritten with 1 before the insert.
        patientSurgeryInfoEntity.setStatus(1);
        return patientSurgeryInfoMapper.insertSurgeryInfo(patientSurgeryInfoEntity);
    }

    @Override
    public List<PatientSurgeryInfoEntity> findPatientSurgeryInfoListByIds(List<Long> ids) {
        // An empty id list answers a new empty list without a query.
        if (ids.isEmpty()) {
            return new ArrayList<>();
        }
        return patientSurgeryInfoMapper.findPatientSurgeryInfoListByIds(ids, 1);
    }
}
