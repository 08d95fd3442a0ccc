package com.tormeria.patient.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.client.error.PatientCaseInfoError;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.common.vo.PatientCaseInfoVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>描述：患者就诊卡信息接口对接</p >
 *
 */
@FeignClient(value = "service-patient-server", contextId = "patientCaseInfoClient",fallbackFactory = PatientCaseInfoError.class)
public interface PatientCaseInfoClient {

    /**
     * 根据id删除(标记有效性)
     * @param id id
     * @return 结果
     */
    @PostMapping("/api/v1/patient_patientcaseinfo/deletebyid")
    ResultInfo<Integer> deletePatientCaseInfoById(@RequestParam("id") Long id);


    /**
     * 保存
     * @param record 信息
     * @return 信息
     */
    @PostMapping("/api/v1/patient_patientcaseinfo/save")
    ResultInfo<PatientCaseInfoDTO> savePatientCaseInfo(@RequestBody PatientCaseInfoVO record);


    /**
     * 保存，选择性保存
     * @param record 卡信息
     * @return 信息
     */
    @PostMapping("/api/v1/patient_patientcaseinfo/saveselective")
    ResultInfo<PatientCaseInfoDTO> savePatientCaseInfoSelective(@RequestBody PatientCaseInfoVO record);

    /**
     * 根据id获取卡信息
     * @param id id
     * @return 结果
     */
    @GetMapping("/api/v1/patient_patientcaseinfo/getbyid")
    ResultInfo<PatientCaseInfoDTO> getPatientCaseInfoById(@RequestParam("id") Long id);

    /**
     * 获取所有有效的卡信息
     * @return 信息
     */
    @GetMapping("/api/v1/patient_patientcaseinfo/getallvalid")
    ResultInfo<List<PatientCaseInfoDTO>> getAllValidPatientCaseInfo();


    /**
     * 根据id选择性更新
     * @param record 卡信息
     * @return 结果
     */
    @PostMapping("/api/v1/patient_patientcaseinfo/updatebyid")
    ResultInfo<Integer> updatePatientCaseInfoByIdSelective(@RequestBody PatientCaseInfoVO record);


    /**
     * 保存 CaseList
     * @param patientCaseInfoList 保存 CaseList
     * @return 返回 CaseList
     */
    @PostMapping("/api/v1/patient_patientcaseinfo/save_patient_case_info_list")
    ResultInfo<List<PatientCaseInfoVO>> savePatientCaseInfoList(@RequestBody List<PatientCaseInfoVO> patientCaseInfoList);


    /**
     * 根据ids 获取 就诊卡信息List
     * @param ids id列表
     * @return 就诊卡信息列表
     */
    @PostMapping("/api/v1/patient_patientcaseinfo/get_patient_case_info_list_by_ids")
    ResultInfo<List<PatientCaseInfoDTO>> getPatientCaseInfoById(@RequestBody List<Long> ids);
}
