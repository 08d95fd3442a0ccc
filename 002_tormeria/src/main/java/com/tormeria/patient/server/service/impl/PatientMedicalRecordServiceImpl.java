/*
 * Reads and writes patient medical records together with their attached pictures through three
 * mappers. The detail lookup loads one record by primary key, copies it into a view object, then
 * loads that record's pictures and attaches only those whose type matches the disease-picture
 * type, converted by getPatientDiseasePictureVoList. Saving fills the record's patient ID card and
 * name from the patient table, inserts the record, then inserts each request picture with the
 * record's id. The list query hands the request straight to the record mapper.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.patient.common.model.PsPatientEntity;
import com.tormeria.patient.common.vo.PatientDiseasePictureVo;
import com.tormeria.patient.common.vo.PatientMedicalRecordDetailVO;
import com.tormeria.patient.common.vo.SavePatientMedicalRecordReqVO;
import com.tormeria.patient.server.dao.IPatientInfoMapper;
import com.tormeria.patient.server.dao.PatientMedicalPictureMapper;
import com.tormeria.patient.server.dao.PatientMedicalRecordMapper;
import com.tormeria.patient.server.entity.PatientMedicalPictureEntity;
import com.tormeria.patient.server.entity.PatientMedicalRecordEntity;
import com.tormeria.patient.server.enums.MedicalPictureTypeEnum;
import com.tormeria.patient.server.service.PatientMedicalRecordService;
import com.tormeria.patient.server.vo.ServicePkgPatientMedicalRecordReqVo;
import com.tormeria.patient.server.vo.ServicePkgPatientMedicalRecordResVo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PatientMedicalRecordServiceImpl implements PatientMedicalRecordService {

    @Autowired
    private PatientMedicalRecordMapper patientMedicalRecordMapper;

    @Autowired
    private PatientMedicalPictureMapper patientMedicalPictureMapper;

    @Autowired
    private IPatientInfoMapper patientInfoMapper;

    /**
     * Returns the mapper's list unchanged, with no extra filtering or mapping here.
     */
    @Override
    public List<ServicePkgPatientMedicalRecordResVo> getServicePkgPatientMedicalRecordList(
            ServicePkgPatientMedicalRecordReqVo servicePkgPatientMedicalRecordReqVo) {

        List<ServicePkgPatientMedicalRecordResVo> servicePkgPatientMedicalRecordResVoList =
                patientMedicalRecordMapper
                .getServicePkgPatientMedicalRecordList(servicePkgPatientMedicalRecordReqVo);

        return servicePkgPatientMedicalRecordResVoList;
    }

    @Override
    public PatientMedicalRecordDetailVO getPatientMedicalRecordDetailById(Long id) {

        PatientMedicalRecordEntity patientMedicalRecordEntity = patientMedicalRecordMapper.selectByPrimaryKey(id);
        // An unknown id yields null rather than an exception, so callers must check for null.
        if (patientMedicalRecordEntity == null) {
            return null;
        }

        PatientMedicalRecordDetailVO patientMedicalRecordDetailVO = new PatientMedicalRecordDetailVO();

        // BeanUtils copies only properties whose names and types match; the disease picture list
        // is filled separately below.
        BeanUtils.copyProperties(patientMedicalRecordEntity, patientMedicalRecordDetailVO);

        List<PatientMedicalPictureEntity> patientMedicalPictureEntityList =
                patientMedicalPictureMapper
                .getPatientMedicalPictureByMedicalRecordId(id);

        //该病历下没有图片时直接返回
        if (CollectionUtils.isEmpty(patientMedicalPictureEntityList)) {

            // With no pictures the disease picture list is left unset on the returned view object.
            return patientMedicalRecordDetailVO;
        }

        // Groups the pictures by type, so three pictures sharing two distinct types give a map
        // with two keys; a null type makes groupingBy throw NullPointerException.
        Map<Integer, List<PatientMedicalPictureEntity>> patientMedicalPictureEntityMap =
                patientMedicalPictureEntityList
                        .stream().collect(Collectors.groupingBy(PatientMedicalPictureEntity::getMedicalPictureType));

        patientMedicalPictureEntityMap.keySet().forEach(medicalPictureType ->{
            // Only the disease-picture type is converted; pictures of any other type are loaded
            // but left out of the result.
            if (MedicalPictureTypeEnum.DISEASE_PICTURE_TYPE.getValue().equals(medicalPictureType)) {
                List<PatientDiseasePictureVo> patientDiseasePictureVoList = getPatientDiseasePictureVoList(
                        patientMedicalPictureEntityMap, medicalPictureType);
                patientMedicalRecordDetailVO
                        .setPatientDiseasePictureVoList(patientDiseasePictureVoList);
            }
        });

        return patientMedicalRecordDetailVO;
    }

    /**
     * Saves the record and its disease pictures and returns the record's id as read from the
     * entity after the insert.
     */
    @Override
    public Long savePatientMedicalRecord(SavePatientMedicalRecordReqVO patientMedicalRecordReqVO) {

        PatientMedicalRecordEntity patientMedicalRecordEntity = new PatientMedicalRecordEntity();

        BeanUtils.copyProperties(patientMedicalRecordReqVO,patientMedicalRecordEntity);

        // The patient must exist: a null result makes the next line throw NullPointerException
        // before any row is inserted.
        PsPatientEntity psPatientEntity =
                patientInfoMapper.findByPatientId(patientMedicalRecordReqVO.getPatientId());

        // 患者的身份证
        patientMedicalRecordEntity.setPatientIdCard(psPatientEntity.getCredNo());
        // 患者的姓名
        patientMedicalRecordEntity.setPatientName(psPatientEntity.getPatientName());

        // Must run before the picture loop, since each picture takes its medicalRecordId from this
        // entity's id.
        patientMedicalRecordMapper.insertSelective(patientMedicalRecordEntity);

        List<PatientDiseasePictureVo> patientDiseasePictureVoList =
                patientMedicalRecordReqVO.getPatientDiseasePictureVoList();

        // A null or empty picture list saves the record alone.
        if(!CollectionUtils.isEmpty(patientDiseasePictureVoList)) {

            patientDiseasePictureVoList.forEach(patientDiseasePictureVo -> {

                PatientMedicalPictureEntity patientMedicalPictureEntity = new PatientMedicalPictureEntity();

                BeanUtils.copyProperties(patientDiseasePictureVo, patientMedicalPictureEntity);

                // Set after copyProperties so the record's id wins over any same-named value
                // copied from the request.
                patientMedicalPictureEntity.setMedicalRecordId(patientMedicalRecordEntity.getId());

                patientMedicalPictureMapper.insertSelective(patientMedicalPictureEntity);
            });
        }

        return patientMedicalRecordEntity.getId();
    }

    /**
     * Builds view objects for the pictures of one type; the only caller passes a type that is a
     * key of the map, so the list fetched here is not null.
     */
    private List<PatientDiseasePictureVo> getPatientDiseasePictureVoList(
            Map<Integer, List<PatientMedicalPictureEntity>> patientMedicalPictureEntityMap, Integer medicalPictureType) {

        List<PatientMedicalPictureEntity> patientDiseasePictureEntityList =
                patientMedicalPictureEntityMap.get(medicalPictureType);

        List<PatientDiseasePictureVo> patientDiseasePictureVoList = patientDiseasePictureEntityList
                .stream()
                .map(patientMedicalPictureEntity -> {

                    PatientDiseasePictureVo patientDiseasePictureVo = new PatientDiseasePictureVo();

                    BeanUtils.copyProperties(patientMedicalPictureEntity, patientDiseasePictureVo);

                    // The type name is always the disease-picture display text, whatever type was
                    // passed in, which matches the only caller's check.
                    patientDiseasePictureVo.setMedicalPictureTypeName(MedicalPictureTypeEnum.DISEASE_PICTURE_TYPE
                            .getDisplay());

                    return patientDiseasePictureVo;
                }).collect(Collectors.toList());

        return patientDiseasePictureVoList;
    }

}
