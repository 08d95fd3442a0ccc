package com.tormeria.patient.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.client.error.PatientUserError;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>描述：患者用户信息关系 远程连接</p >
 *
 */
@FeignClient(value = "service-patient-server", contextId = "patientUserClient", fallbackFactory = PatientUserError.class)
public interface PatientUserClient {
    /**
     * 根据用户id和患者id获取列表
     * @param userId 用户id
     * @param patientId 患者id
     * @return id列表
     */
    @GetMapping("/api/v1/patient_user/findlistbyuseridandpatientid")
    ResultInfo<List<Long>> findListByUserIdAndPatientId(@RequestParam("userId") Long userId,
                                                         @RequestParam(value = "patientId", required = false) Long patientId);



    /**
     * 根据用户id 和 医院id 和 身份证号码获取是否存在
     * @param userId 用户ID
     * @param hospitalId 医院ID
     * @param idCard 身份证号码
     * @return 存在为true，否则为false
     */
    @GetMapping("/api/v1/patient_user/findcountbyuseridandhospitalidandidcard")
    ResultInfo<Boolean> findCountByUserIdAndHospitalIdAndIdCard(@RequestParam("userId") Long userId,
                                                                @RequestParam("hospitalId") Long hospitalId,
                                                                @RequestParam("idCard") String idCard);

}
