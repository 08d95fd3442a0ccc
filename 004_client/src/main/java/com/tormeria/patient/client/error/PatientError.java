/*
 * Supplies a Spring bean that implements the patient info, patient case and patient order client
 * interfaces with methods that ignore their arguments and return null. No state is kept and no
 * method calls another, so calls may come in any order. Callers that reach this class through any
 * of these interfaces get null instead of a ResultInfo, so they need a null check before reading a
 * code, message or data from the result.
 */
package com.tormeria.patient.client.error;

import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.client.PatientCaseInfoClient;
import com.tormeria.patient.client.PatientInfoClient;
import com.tormeria.patient.client.PatientOrderClient;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.model.PatientInfoEntity;
import com.tormeria.patient.common.model.PatientOrderEntity;
import com.tormeria.patient.common.vo.PatientCaseInfoVO;
import com.tormeria.patient.common.vo.PatientConsulVO;
import com.tormeria.patient.common.vo.PatientInfoVO;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Component scanning registers a single instance of this class, and that instance can be assigned
 * to each of the three interfaces listed below.
 */
@Component
public class PatientError implements PatientInfoClient, PatientCaseInfoClient, PatientOrderClient {
    /**
     * The case-info methods from here down to the overloaded lookup by id list do no work on any
     * id or value object, including null ones.
     */
    @Override
    public ResultInfo deletePatientCaseInfoById(Long caseId) {
        return null;
    }

    @Override
    public ResultInfo savePatientCaseInfo(PatientCaseInfoVO patientCaseInfo) {
        return null;
    }

    @Override
    public ResultInfo savePatientCaseInfoSelective(PatientCaseInfoVO patientCaseInfo) {
        return null;
    }

    @Override
    public ResultInfo getPatientCaseInfoById(Long caseId) {
        return null;
    }

    @Override
    public ResultInfo getAllValidPatientCaseInfo() {
        return null;
    }

    @Override
    public ResultInfo updatePatientCaseInfoByIdSelective(PatientCaseInfoVO patientCaseInfo) {
        return null;
    }

    @Override
    public ResultInfo<List<PatientCaseInfoVO>> savePatientCaseInfoList(List<PatientCaseInfoVO> patientCaseInfoList) {
        return null;
    }

    /**
     * Overloads the single-id lookup above by taking a list; an empty or null list still yields
     * null, not a ResultInfo wrapping an empty list.
     */
    @Override
    public ResultInfo<List<PatientCaseInfoDTO>> getPatientCaseInfoById(List<Long> ids) {
        return null;
    }

    public ResultInfo deletePatientInfoById(Long id, Long userId) {
        return null;
    }

    @Override
    public ResultInfo savePatientInfo(PatientInfoVO patient) {
        return null;
    }

    @Override
    public ResultInfo getPatientInfoById(Long patientId) {
        return null;
    }

    @Override
    public ResultInfo updatePatientInfoByIdSelective(PatientInfoVO patient) {
        return null;
    }

    @Override
    public ResultInfo updatePatientInfoById(PatientInfoVO patient) {
        return null;
    }

    @Override
    public ResultInfo getAllValidPatientInfo() {
        return null;
    }

    @Override
    public ResultInfo getAllValidByUserIdAndHospitalId(Long userId, Long hospitalId) {
        return null;
    }

    /**
     * The userIds parameter goes unread, like every other argument in this class.
     */
    @Override
    public ResultInfo getDefaultPatientInfoByUserIdAndHospitalId(Long userIds, Long hospitalId) {
        return null;
    }

    @Override
    public ResultInfo getLastBindPatientInfoByUserIdAndHospitalId(Long userId, Long hospitalId) {
        return null;
    }

    /**
     * Paging values such as a zero or negative pageSize are not checked, since the method reads
     * none of its arguments.
     */
    @Override
    public ResultInfo getPageByHospitalIdAndMobileNumberOrNickName(String timeType, Long hospitalId, String phoneNumberName, int pageNum, int pageSize) {
        return null;
    }

    @Override
    public ResultInfo getNewPatientNum(Long hospitalId) {
        return null;
    }

    @Override
    public ResultInfo saveCconsultation(PatientConsulVO cconsultationReq) {
        return null;
    }

    /**
     * Callers receive null rather than an empty map, even when the patientIds array is empty.
     */
    @Override
    public ResultInfo<Map<Long, PatientInfoEntity>> getPatientMapListByIds(Long[] patientIds) {
        return null;
    }

    @Override
    public ResultInfo getPatientInfoIsHave(PatientConsulVO patientReq) {
        return null;
    }

    public ResultInfo getPatientinfoByViewId(String id) {
        return null;
    }

    @Override
    public ResultInfo getPatientInfoByNameOrPhoneNum(String nameOrPhoneNum) {
        return null;
    }

    @Override
    public ResultInfo<List<PatientInfoDTO>> getPatientInfoList(Long[] patientIdList) {
        return null;
    }

    @Override
    public ResultInfo<Integer> deletePatientUsertByIdAndUserIdAndHosId(Long id, Long userId, Long hospitalId) {
        return null;
    }

    @Override
    public ResultInfo<PatientInfoDTO> getPatientinfoByViewId(String viewId, Long userId, Long hospitalId) {
        return null;
    }

    @Override
    public ResultInfo findPatientByOrderViewId(String viewId) {
        return null;
    }

    /**
     * The order methods from here on also return null, so a saved entity is never handed back and
     * no count or page is produced.
     */
    @Override
    public ResultInfo<PatientOrderEntity> save(PatientOrderEntity patientOrderEntity) {
        return null;
    }

    /**
     * Like the other methods without the annotation, this update is not checked by the compiler
     * against an interface.
     */
    public ResultInfo updateById(PatientOrderEntity patientOrder) {
        return null;
    }

    @Override
    public ResultInfo batchSave(List<PatientOrderEntity> patientOrderEntities) {
        return null;
    }

    @Override
    public ResultInfo<PageResult<PatientOrderEntity>> findPatientOrderPageByPatientId(int pageNo, int pageSize, Long patientId, String userViewId) {
        return null;
    }

    @Override
    public ResultInfo<Long> findCountByHospitalIdAndServiceCode(Long hospitalId, Integer serviceCode) {
        return null;
    }

    @Override
    public ResultInfo<PageResult<PatientOrderEntity>> findPatientOrderPageByPatientIdAndHospitalId(int pageNo, int pageSize, Long patientId, Long hospitalId) {
        return null;
    }
}
