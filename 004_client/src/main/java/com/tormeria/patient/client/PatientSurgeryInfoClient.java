package com.tormeria.patient.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.client.error.PatientSurgeryInfoError;
import com.tormeria.patient.common.model.PatientSurgeryInfoEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description:  病人手术信息接口 远程调用
 */
@FeignClient(value = "service-patient-server", contextId = "patientSurgeryInfoClient", fallbackFactory = PatientSurgeryInfoError.class)
public interface PatientSurgeryInfoClient {

    /**
     * 保存
     * @param record  实体
     * @return 通用映射实体
     */
    @PostMapping("/api/v1/patient_surgery_info/save_patient_surgery_info")
    ResultInfo<Long> save(@RequestBody PatientSurgeryInfoEntity record);

    /**
     * 更新
     * @param record 实体
     * @return 通用映射实体
     */
    @PostMapping("/api/v1/patient_surgery_info/update_patient_surgery_info")
    ResultInfo update(@RequestBody PatientSurgeryInfoEntity record);

    /**
     * 根据id 获取 PatientSurgeryInfo
     * @param id  PatientSurgeryInfo 主键
     * @return 通用映射实体
     */
    @GetMapping("/api/v1/patient_surgery_info/find_patient_surgery_info_by_id")
    ResultInfo<PatientSurgeryInfoEntity> findPatientSurgeryInfoById(@RequestParam("id") Long id);

    /**
     * 根据id 删除
     * @param id  PatientSurgeryInfo 主键
     * @return 通用映射实体
     */
    @PostMapping("/api/v1/patient_surgery_info/delete_patient_surgery_info_by_id")
    ResultInfo deletePatientSurgeryInfoById(@RequestParam("id") Long id);

    /**
     * 保存 PatientSurgery Info List
     * @param patientSurgeryInfoList 实体列表
     * @return id列表
     */
    @PostMapping("/api/v1/patient_surgery_info/save_patient_surgery_info_list")
    ResultInfo<List<Long>> saveList(@RequestBody List<PatientSurgeryInfoEntity> patientSurgeryInfoList);


    /**
     * 按照id 查询 List
     * @param idList  PatientSurgeryInfo 主键
     * @return 实体列表
     */
    @PostMapping("/api/v1/patient_surgery_info/find_patient_surgery_info_list_by_ids")
    ResultInfo<List<PatientSurgeryInfoEntity>> findPatientSurgeryInfoListByIds(@RequestBody List<Long> idList);
}
