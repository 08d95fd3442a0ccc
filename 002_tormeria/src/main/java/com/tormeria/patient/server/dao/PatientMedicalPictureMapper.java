/*
 * Declares MyBatis mapper methods for medical picture rows: insert, update, select and delete by
 * primary key, plus a lookup of the pictures that belong to one medical record id.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.server.entity.PatientMedicalPictureEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PatientMedicalPictureMapper {
    int deleteByPrimaryKey(Long id);

    int insertSelective(PatientMedicalPictureEntity entity);

    PatientMedicalPictureEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PatientMedicalPictureEntity entity);

    List<PatientMedicalPictureEntity> getPatientMedicalPictureByMedicalRecordId(Long id);

}
