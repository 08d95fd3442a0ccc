/*
 * Declares the medical insurance operations: list queries and their spreadsheet export, a detail
 * lookup, and saving, updating and fetching a patient's ICD and drug selections.
 * IMedicalInsuranceServiceImpl below supplies each method.
 */
package com.tormeria.patient.service.medicalInsurance;

import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceDetailQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceListQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceQo;
import com.tormeria.patient.pojo.vo.medicalInsurance.MedicalInsuranceDetailVo;
import com.tormeria.patient.pojo.vo.medicalInsurance.MedicalInsuranceVo;

import javax.servlet.http.HttpServletResponse;

public interface IMedicalInsuranceService {

    Object queryMedicalInsuranceList(MedicalInsuranceListQo conditionDto);

    Boolean exportMedicalInsuranceList(MedicalInsuranceListQo conditionDto, HttpServletResponse response);

    MedicalInsuranceDetailVo queryMedicalInsuranceDetail(MedicalInsuranceDetailQo conditionDto);

    /**
     * Returns the identifier generated for the newly stored record, so callers can refer to it
     * later.
     */
    String saveMedicalInsuranceInfo(MedicalInsuranceQo conditionDto);

    Boolean updateMedicalInsuranceInfo(MedicalInsuranceQo conditionDto);

    MedicalInsuranceVo queryMedicalInsuranceById(MedicalInsuranceQo conditionDto);
}
