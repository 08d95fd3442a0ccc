/*
 * Declares medical-record operations: listing records for a service-package request, fetching one
 * record's detail by its id, and saving a visit record that yields a Long id. Unlike
 * IPatienInfoService, each method returns its result directly instead of wrapping it in
 * BaseResponse.
 */
package com.tormeria.patient.server.service;

import com.tormeria.patient.common.vo.PatientMedicalRecordDetailVO;
import com.tormeria.patient.common.vo.SavePatientMedicalRecordReqVO;
import com.tormeria.patient.server.vo.ServicePkgPatientMedicalRecordReqVo;
import com.tormeria.patient.server.vo.ServicePkgPatientMedicalRecordResVo;

import java.util.List;

public interface PatientMedicalRecordService {

    /**
     * 查询患者病历列表信息
     * @param servicePkgPatientMedicalRecordReqVo
     * @return
     */
    List<ServicePkgPatientMedicalRecordResVo> getServicePkgPatientMedicalRecordList(ServicePkgPatientMedicalRecordReqVo servicePkgPatientMedicalRecordReqVo);

    /**
     * 查询患者病历详情
     * @param medicalId
     * @return
     */
    PatientMedicalRecordDetailVO getPatientMedicalRecordDetailById(Long medicalId);

    /**
     * 保存患者就诊信息
     * @param medicalRecord
     * @return 出诊id
     */
    Long savePatientMedicalRecord(SavePatientMedicalRecordReqVO medicalRecord);
}
