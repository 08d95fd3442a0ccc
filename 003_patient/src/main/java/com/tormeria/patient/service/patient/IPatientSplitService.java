/*
 * Declares the patient-record operations offered to callers. They cover saving or updating a
 * patient from a split request, lookups by ID card or by ID, list queries and export, DTP card
 * data, and the persons bound under an account.
 */
package com.tormeria.patient.service.patient;

import com.tormeria.patient.common.DtpMedicalRatioVo;
import com.tormeria.patient.pojo.dto.PatientInfoDto;
import com.tormeria.patient.pojo.dto.PatientInformationDto;
import com.tormeria.patient.pojo.qo.patient.PatientSplitRequestQo;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface IPatientSplitService {
    String addOrUpdatePatientInfo(PatientSplitRequestQo requestDto);

    String selectPatientSplitByIdCard(String idCard, String patientAppId, String hospitalCode);

    /**
     * Despite its name, the parameter is a whole PatientInFoListVo rather than an ID string.
     */
    PatientInfoDto getPatientSplitInfoById(PatientInFoListVo patientId);

    Object getPatientListV3(PatientInFoListVo patientId);

    /**
     * Writes the export into the supplied response and also returns a Boolean to the caller.
     */
    Boolean exportPatientListInfo(PatientInFoListVo listDto, HttpServletResponse response);

    PatientInformationDto getPatientSplitInfoByIdAsync(String patientId);

    /**
     * Takes no input and returns nothing, so the caller gets no result from the call.
     */
    void dealPatientSplitData();

    /**
     * dtp 卡数据返回
     * @param patientId
     * @return
     */
    DtpMedicalRatioVo queryDtpMedicalRatio(String patientId);

    /**
     * 根据身份证号查询当前至账户下所有绑定人数据
     * @param accountCode
     * @return
     */
    Map getInfoByIdCardNo(String accountCode);
}
