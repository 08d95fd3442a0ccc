/*
 * Decides whether a user may link one more patient at a hospital, and lists link data for a user
 * and patient; both count active links only.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.patient.server.dao.PatientUserMapper;
import com.tormeria.patient.server.service.PatientUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatientUserServiceImpl implements PatientUserService {

    /**
     * 用户在一家医院最多可绑定的就诊人数
     */
    public static final long MAX_PATIENT_NUM = 5;

    @Autowired
    PatientUserMapper patientUserMapper;

    @Override
    public List<Long> findListByUserIdAndPatientId(Long userId, Long patientId) {
        return patientUserMapper.findListByUserIdAndPatientId(userId, patientId, 1);
    }

    /**
     * 身份证号已绑定在该用户下, 或绑定人数未到上限时返回true
     */
    @Override
    public boolean findCountByUserIdAndHospiatlIdAndIdCard(Long userId, Long hospitalId, String idCard) {
        // A card already linked under this user passes regardless of the cap, so repeated requests
        // for a linked patient are not refused here.
        if (patientUserMapper.selectCountPatientUserByUserIdAndHospitalIdAndIdCard(userId, 1, hospitalId, idCard) > 0) {
            return true;
        }
        // Otherwise the active link count must stay below 5: four links pass, five fail.
        return patientUserMapper.selectCountPatientUserByUserIdAndHospitalId(userId, 1, hospitalId) < MAX_PATIENT_NUM;
    }
}
