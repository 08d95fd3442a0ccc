/*
 * Declares MyBatis mapper methods for medical record rows: insert, update, select and delete by
 * primary key, and a service-package query that returns view objects built directly from the
 * request object's criteria.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.server.entity.PatientMedicalRecordEntity;
import com.tormeria.patient.server.vo.ServicePkgPatientMedicalRecordReqVo;
import com.tormeria.patient.server.vo.ServicePkgPatientMedicalRecordResVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PatientMedicalRecordMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(PatientMedicalRecordEntity record);

    PatientMedicalRecordEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PatientMedicalRecordEntity record);

    List<ServicePkgPatientMedicalRecordResVo> getServicePkgPatientMedicalRecordList(ServicePkgPatientMedicalRecordReqVo servicePkgPatientMedicalRecordReqVo);

}
