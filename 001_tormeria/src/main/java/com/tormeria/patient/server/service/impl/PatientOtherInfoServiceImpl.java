/*
 * Reads, saves, updates and removes patients' other-info entries through one mapper. Saves mark
 * entries with status 1, removal hands -1 to the mapper's delete, and the list lookup asks for
 * status 1 only.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.patient.common.model.PatientOtherInfoEntity;
import com.tormeria.patient.server.dao.PatientOtherInfoMapper;
import com.tormeria.patient.server.service.PatientOtherInfoService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatientOtherInfoServiceImpl implements PatientOtherInfoService {

    @Autowired
    PatientOtherInfoMapper patientOtherInfoMapper;

    @Override
    public PatientOtherInfoEntity findPatientOtherInfoById(Long id) {
        return patientOtherInfoMapper.selectById(id);
    }

    @Override
    public Long deletePatientOtherInfoById(Long id) {
        // -1 is the same removed-status value that unbinding writes to patient links; the mapper's
        // count is returned as given.
        return patientOtherInfoMapper.deleteById(id, -1);
    }

    @Override
    public Long updatePatientOtherInfo(PatientOtherInfoEntity patientOtherInfoEntity) {
        return patientOtherInfoMapper.updateById(patientOtherInfoEntity);
    }

    @Override
    public Long savePatientOtherInfo(PatientOtherInfoEntity patientOtherInfoEntity) {
        // Status is forced to 1 whatever the caller set.
        patientOtherInfoEntity.setStatus(1);
        return patientOtherInfoMapper.insertOtherInfo(patientOtherInfoEntity);
    }

    @Override
    public List<PatientOtherInfoEntity> findPatientOtherInfoListByIds(List<Long> ids) {
        // An empty id list answers a new empty list without a query.
        if (ids.isEmpty()) {
            return new ArrayList<>();
        }
        return patientOtherInfoMapper.findPatientOtherInfoListByIds(ids, 1);
    }
}
