/*
 * Declares MyBatis mapper methods for medical record tags: insert, update, select and delete by
 * primary key, a filtered list returning view objects, and a single-row lookup by tag name,
 * patient and business code.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.server.entity.PatientMedicalTagsEntity;
import com.tormeria.patient.server.vo.PatientMedicalTagReqVO;
import com.tormeria.patient.server.vo.PatientMedicalTagResVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientMedicalTagsMapper {
    int updateByPrimaryKeySelective(PatientMedicalTagsEntity patientMedicalTagsEntity);

    int insertSelective(PatientMedicalTagsEntity patientMedicalTagsEntity);

    PatientMedicalTagsEntity selectByPrimaryKey(Long id);

    int deleteByPrimaryKey(Long id);

    List<PatientMedicalTagResVO> getPatientMedicalTagList(PatientMedicalTagReqVO patientMedicalTagReqVO);

    /**
     * The arguments run tagName, patientId, businessCode, which is not the order in the method
     * name, so callers must follow the signature.
     */
    PatientMedicalTagsEntity selectByTagNameAndBuinessCodeAndPatientId(@Param("tagName") String tagName, @Param("patientId")String patientId, @Param("businessCode") String businessCode);
}
