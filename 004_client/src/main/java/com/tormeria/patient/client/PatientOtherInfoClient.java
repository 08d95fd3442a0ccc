package com.tormeria.patient.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.client.error.PatientOtherInfoError;
import com.tormeria.patient.common.model.PatientOtherInfoEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>描述：病人其他信息 远程接口</p >
 *
 */
@FeignClient(value = "service-patient-server", contextId = "patientOtherInfoClient", fallbackFactory = PatientOtherInfoError.class)
public interface PatientOtherInfoClient {


    /**
     * 保存
     * @param record  实体
     * @return 通用映射实体
     */
    @PostMapping("/api/v1/patient_other_info/save")
    ResultInfo<Long> save(@RequestBody PatientOtherInfoEntity record);


    /**
     * 更新
     * @param record 实体
     * @return 通用映射实体
     */
    @PostMapping("/api/v1/patient_other_info/update")
    ResultInfo update(@RequestBody PatientOtherInfoEntity record);

    /**
     * 根据id 获取 PatientOtherInfo
     * @param id  PatientOtherInfo 主键
     * @return 通用映射实体
     */
    @GetMapping("/api/v1/patient_other_info/find_patient_other_info_by_id")
    ResultInfo<PatientOtherInfoEntity> findPatientOtherInfoById(@RequestParam("id") Long id);

    /**
     * 根据id 删除
     * @param id  PatientOtherInfo 主键
     * @return 通用映射实体
     */
    @PostMapping("/api/v1/patient_other_info/delete_patient_other_info_by_id")
    ResultInfo deletePatientOtherInfoById(@RequestParam("id") Long id);

    /**
     * 保存 Patient Other Info List
     * @param patientOtherInfoList 实体列表
     * @return 保存后的实体列表
     */
    @PostMapping("/api/v1/patient_other_info/save_patient_other_info_list")
    ResultInfo<List<PatientOtherInfoEntity>> savePatientOtherInfoList(@RequestBody List<PatientOtherInfoEntity> patientOtherInfoList);

    /**
     * 按照id 查询 List
     * @param ids  PatientOtherInfo 主键
     * @return 实体列表
     */
    @PostMapping("/api/v1/patient_other_info/find_patient_other_info_list_by_ids")
    ResultInfo<List<PatientOtherInfoEntity>> findPatientOtherInfoListByIds(@RequestBody List<Long> ids);
}
