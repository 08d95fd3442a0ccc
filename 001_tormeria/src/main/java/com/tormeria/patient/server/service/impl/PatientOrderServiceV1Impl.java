/*
 * Saves patient orders with a view id and an active status filled in, and lists or counts them for
 * doctors and admin pages. State filters reach the mapper as one comma-joined string built by
 * joinStates, which also builds UNFINISHED_STATES in PatientInfoServiceV1Impl. Doctor lists page
 * by hand with a separate count query, while per-patient lists use PageHelper.startPage just
 * before the mapper call. Queries that take a status argument are given 1.
 */
package com.tormeria.patient.server.service.impl;

import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.enums.IBaseEnum;
import com.tormeria.framework.utils.UuidUtils;
import com.tormeria.patient.common.model.PatientOrderEntity;
import com.tormeria.patient.server.dao.PatientOrderMapper;
import com.tormeria.patient.server.dao.PatientUserMapper;
import com.tormeria.patient.server.enums.ConsultationStatusEnum;
import com.tormeria.patient.server.enums.RegistrationOrderStatesEnum;
import com.tormeria.patient.server.exception.PatientInfoException;
import com.tormeria.patient.server.service.PatientOrderService;
import com.tormeria.patient.server.vo.PatientOrderVo;
import com.tormeria.patient.server.vo.SearchParam;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 001 的订单服务 (类名带 V1, 与 003 的 patientOrderServiceImpl 区分)
 */
@Service
public class PatientOrderServiceV1Impl implements PatientOrderService {

    /**
     * 已就诊的订单状态: 挂号已完成, 问诊进行中/已完成
     */
    static final String TREATMENT_STATES = joinStates(RegistrationOrderStatesEnum.STATE_PAYMENT_COMPLETED,
            ConsultationStatusEnum.RUNNING, ConsultationStatusEnum.FINISH);

    @Autowired
    PatientOrderMapper patientOrderMapper;
    @Autowired
    PatientUserMapper patientUserMapper;

    /**
     * Joins each state's getValue() with commas in argument order. For example, states with values
     * 3 and 5 give "3,5", and no arguments give an empty string.
     */
    static String joinStates(IBaseEnum... states) {
        return Stream.of(states).map(s -> String.valueOf(s.getValue())).collect(Collectors.joining(","));
    }

    @Override
    public void save(PatientOrderEntity patientOrderEntity) {
        // fillDefault runs before the insert so the row always has a view id and a status.
        patientOrderMapper.insertSelective(fillDefault(patientOrderEntity));
    }

    @Override
    public void batchInsertSelective(List<PatientOrderEntity> patientOrderEntities) {
        // An empty list returns before any batch insert is issued.
        if (patientOrderEntities.isEmpty()) {
            return;
        }
        patientOrderEntities.forEach(this::fillDefault);
        patientOrderMapper.batchInsertSelective(patientOrderEntities);
    }

    private PatientOrderEntity fillDefault(PatientOrderEntity patientOrderEntity) {
        // Only null fields are filled, so a view id or status given by the caller is kept; the
        // caller's entities are changed in place.
        if (patientOrderEntity.getViewId() == null) {
            patientOrderEntity.setViewId(UuidUtils.generateUUID());
        }
        if (patientOrderEntity.getStatus() == null) {
            patientOrderEntity.setStatus(1);
        }
        return patientOrderEntity;
    }

    @Override
    public PageResult<List<PatientOrderVo>> retrieveDoctorPatientInfoPageBySearchParam(SearchParam searchParam, Integer pageNum, Integer pageSize) {
        // Null paging arguments default to page 1 of size 10. This query is paged by its own
        // parameters, not by PageHelper.
        pageNum = pageNum == null ? 1 : pageNum;
        pageSize = pageSize == null ? 10 : pageSize;
        List<PatientOrderVo> list = patientOrderMapper.selectPatientOrderPageBySearchParam(searchParam, pageNum, pageSize);
        Integer total = patientOrderMapper.selectPatientOrderCountBySearchParam(searchParam);
        // Pages are rounded up: 23 rows at size 10 give (23 + 9) / 10 = 3, and 0 rows give 0.
        return new PageResult(list, pageNum, pageSize, total, (total + pageSize - 1) / pageSize);
    }

    @Override
    public PatientOrderVo retrieveDetailDoctorPatientInfoByPatientOrderId(Long patientOrderId) {
        return patientOrderMapper.selectDetailDoctorPatientInfoByPatientOrderId(patientOrderId);
    }

    @Override
    public PageResult<List<PatientOrderVo>> retrievePatientTreatmentInfoPageByPatientIdAndDoctorId(Long patientId, Long doctorId, Integer pageNum, Integer pageSize) {
        // No defaults apply here, so callers must pass a non-null pageSize, which is unboxed for
        // the page count.
        List<PatientOrderVo> list = patientOrderMapper.selectPatientTreatmentInfoPageByPatientIdAndDoctorIdAndStates(patientId, doctorId, TREATMENT_STATES, pageNum, pageSize);
        Integer total = patientOrderMapper.selectPatientTreatmentInfoCountByPatientIdAndDoctorIdAndStates(patientId, doctorId, TREATMENT_STATES);
        return new PageResult(list, pageNum, pageSize, total, (total + pageSize - 1) / pageSize);
    }

    /**
     * userViewId 为就诊卡号(patient_user.view_id), 按它查出所属医院
     */
    @Override
    public Page<PatientOrderEntity> findPatientOrderPageByPatientId(int pageNum, int pageSize, Long patientId, String userViewId) throws PatientInfoException {
        List<String> hospitalIds = patientUserMapper.selectHospitalIdsByViewId(userViewId, 1);
        if (hospitalIds.isEmpty()) {
            throw new PatientInfoException("未查询到就诊卡所属医院");
        }
        // startPage comes after the hospital lookup so only the order query is paged; the returned
        // Page carries the totals.
        PageHelper.startPage(pageNum, pageSize);
        return patientOrderMapper.findPatientOrderPageByPatientId(patientId, hospitalIds.toArray(new String[0]), 1);
    }

    @Override
    public Integer retrievePatientTreatmentCountByUserIdAndHospitalId(Long userId, Long hospitalId) {
        // Passes a null patient id with TREATMENT_STATES. The unbind check in
        // PatientInfoServiceV1Impl uses the same count query with a patient id and the unfinished
        // states.
        return patientOrderMapper.selectPatientOrderCountByPatientIdAndUserIdAndHosIdAndStateAndStatus(null, userId, hospitalId, TREATMENT_STATES, 1);
    }

    @Override
    public Long findOrderCountByHostitalId(Long hospitalId) {
        return patientOrderMapper.findOrderCountByHostitalId(hospitalId, 1);
    }

    @Override
    public Long findCountByHospitalIdAndServiceCode(Long hospitalId, Integer serviceCode) {
        return patientOrderMapper.findCountByHospitalIdAndServiceCode(hospitalId, serviceCode, 1);
    }

    @Override
    public Page<PatientOrderEntity> findPatientOrderPageByPatientIdAndHospitalId(int pageNum, int pageSize, Long patientId, Long hospitalId) {
        PageHelper.startPage(pageNum, pageSize);
        // The single hospital id is wrapped as a one-element string array, so the card-based and
        // the single-hospital paths share one mapper query.
        return patientOrderMapper.findPatientOrderPageByPatientId(patientId, new String[]{String.valueOf(hospitalId)}, 1);
    }
}
