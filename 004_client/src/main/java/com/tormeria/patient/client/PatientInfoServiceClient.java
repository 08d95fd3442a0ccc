/*
 * Declares the remote HTTP calls for patient records on the same service as the case client, which
 * Spring Cloud OpenFeign turns into requests at runtime. Besides create, read, update and delete
 * by id, it offers lookups scoped by a user and hospital pair, sent as query parameters. These
 * return all valid patients, the default patient or the last bound patient. Each method returns
 * the server's ResultInfo unchanged, and the caller checks it and unpacks the payload.
 */
package com.tormeria.patient.client;

import com.tormeria.patient.common.ResultInfo;
import com.tormeria.patient.common.model.PatientInfoEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * This contextId differs from the case client's, so both proxies can target service-patient-server
 * side by side. The request parameter names are written out because they form the wire contract.
 * For example, the delete method's Java argument is patientInfoId but is sent as id, so changing
 * an annotation value would break how the server binds the request.
 */
@FeignClient(value = "service-patient-server", contextId = "patientInfoServiceClient")
public interface PatientInfoServiceClient {
    /**
     * 根据Id删除
     * @param patientInfoId
     * @return
     */
    @DeleteMapping("/api/patient/patientinfo/deletebyid")
    ResultInfo deletePatientInfoById(@RequestParam("id") Long patientInfoId);

    /**
     * 保存操作
     * @param patientInfoEntity
     * @return
     */
    @PostMapping("/api/patient/patientinfo/savepatientinfo")
    ResultInfo savePatientInfo(@RequestBody PatientInfoEntity patientInfoEntity);

    /**
     * 根据id获取信息
     * @param id
     * @return
     */
    @GetMapping("/api/patient/patientinfo/getbyid")
    ResultInfo getPatientInfoById(@RequestParam("id") Long id);

    /**
     * 根据id和不为空的字段选择性的更新数据
     * @param patientInfo
     * @return
     */
    @PostMapping("/api/patient/patientinfo/updatebyidselective")
    ResultInfo updatePatientInfoByIdSelective(@RequestBody PatientInfoEntity patientInfo);

    /**
     *
     * 更新操作
     * @param patientInfo
     * @return
     */
    @PostMapping("/api/patient/patientinfo/updatebyid")
    ResultInfo updatePatientInfoById(@RequestBody PatientInfoEntity patientInfo);

    /**
     * 获取所有有效的就诊人信息
     * @return
     */
    @GetMapping("/api/patient/patientinfo/getallvalidpatientinfo")
    ResultInfo getAllValidPatientInfo();

    /**
     * 获取用户所有有效的就诊人
     * @return
     */
    @GetMapping("/api/patient/patientinfo/getAllValidByUserIdAndHospitalId")
    ResultInfo getAllValidByUserIdAndHospitalId(@RequestParam("userId") String userId, @RequestParam("hospitalId") Long hospitalId);

    /**
     * 获取用户默认就诊人
     *
     * @param userId
     * @param hospitalId
     * @return
     */
    @GetMapping("/api/patient/patientinfo/getDefaultPatientInfoByUserIdAndHospitalId")
    ResultInfo getDefaultPatientInfoByUserIdAndHospitalId(@RequestParam("userId") Long userId, @RequestParam("hospitalId") Long hospitalId);

    /**
     * 获取用户最近绑定的就诊人
     *
     * @param userId
     * @param hospitalId
     * @return
     */
    @GetMapping("/api/patient/patientinfo/getLastBindPatientInfoByUserIdAndHospitalId")
    ResultInfo getLastBindPatientInfoByUserIdAndHospitalId(@RequestParam("userId") Long userId, @RequestParam("hospitalId") Long hospitalId);
}
