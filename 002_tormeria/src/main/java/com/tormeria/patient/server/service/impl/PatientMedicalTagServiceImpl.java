/*
 * Manages patient medical tags through one mapper: listing passes the request straight to the
 * mapper, saving first looks up a tag with the same name, patient and business code and refuses a
 * duplicate, and deletion removes a tag by primary key.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.patient.server.dao.PatientMedicalTagsMapper;
import com.tormeria.patient.server.entity.PatientMedicalTagsEntity;
import com.tormeria.patient.server.exception.PatientException;
import com.tormeria.patient.server.service.PatientMedicalTagService;
import com.tormeria.patient.server.vo.DeletePatientMedicalTagReqVo;
import com.tormeria.patient.server.vo.PatientMedicalTagReqVO;
import com.tormeria.patient.server.vo.PatientMedicalTagResVO;
import com.tormeria.patient.server.vo.SavePatientMedicalTagReqVo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PatientMedicalTagServiceImpl implements PatientMedicalTagService {

    private static final Logger log = LoggerFactory.getLogger(PatientMedicalTagServiceImpl.class);

    @Autowired
    private PatientMedicalTagsMapper patientMedicalTagsMapper;

    /**
     * Returns the mapper's list unchanged.
     */
    @Override
    public List<PatientMedicalTagResVO> getPatientMedicalTagList(PatientMedicalTagReqVO patientMedicalTagReqVO) {

        List<PatientMedicalTagResVO> patientMedicalTagResVOList = patientMedicalTagsMapper
                .getPatientMedicalTagList(patientMedicalTagReqVO);

        return patientMedicalTagResVOList;
    }

    @Override
    public void savePatientMedicalTag(SavePatientMedicalTagReqVo savePatientMedicalTagReqVo) throws PatientException {

        PatientMedicalTagsEntity patientMedicalTags = patientMedicalTagsMapper
                .selectByTagNameAndBuinessCodeAndPatientId(savePatientMedicalTagReqVo.getTagName(),
                        savePatientMedicalTagReqVo.getPatientId(), savePatientMedicalTagReqVo.getBusinessCode());
        // Any existing match aborts the save with PatientException, so no second row is written
        // for that tag.
        if (patientMedicalTags != null) {
            throw new PatientException("标签已存在, 不能重复添加");
        }

        PatientMedicalTagsEntity patientMedicalTagsEntity = new PatientMedicalTagsEntity();

        // All same-named request fields, including hospital, doctor and patient card values, are
        // copied; request fields with no matching entity property are ignored.
        BeanUtils.copyProperties(savePatientMedicalTagReqVo, patientMedicalTagsEntity);

        patientMedicalTagsMapper.insertSelective(patientMedicalTagsEntity);

    }

    /**
     * Deletes by id alone, with no check here of patient or business code; the mapper's result is
     * not used.
     */
    @Override
    public void deletePatientMedicalTagById(DeletePatientMedicalTagReqVo deletePatientMedicalTagReqVo) {

        patientMedicalTagsMapper.deleteByPrimaryKey(deletePatientMedicalTagReqVo.getId());

    }

}
