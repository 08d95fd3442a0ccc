/*
 * Declares the remote HTTP calls for case records held by the patient service, and Spring Cloud
 * OpenFeign turns these method signatures into requests at runtime. Lookups and deletes by id send
 * the id as a query parameter, while saves and updates post the entity as a JSON body. Each call
 * hands back the server's ResultInfo unchanged, so the caller must check it and unpack the payload
 * itself.
 */
package com.tormeria.patient.client;

import com.tormeria.patient.common.ResultInfo;
import com.tormeria.patient.common.model.PatientCaseInfoEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The value is a service name resolved through service discovery, not a URL. Both clients in this
 * package name the same service, so each needs its own contextId to keep its Spring bean
 * definition apart. Without it, the two registrations would clash at startup.
 */
@FeignClient(value = "service-patient-server", contextId = "patientCaseInfoServiceClient")
public interface PatientCaseInfoServiceClient {

    /**
     * 根据Id删除
     * @param id
     * @return
     */
    @DeleteMapping("/api/patient/patientcaseinfo/deletebyid")
    public ResultInfo deletePatientCaseInfoById(@RequestParam("id") Long id);

    /**
     * 保存操作
     * @param patientCaseInfo
     * @return
     */
    @PostMapping("/api/patient/patientcaseinfo/save")
    public ResultInfo savePatientCaseInfo(@RequestBody PatientCaseInfoEntity patientCaseInfo);

    /**
     * 保存操作
     * @param patientCaseInfo
     * @return
     */
    @PostMapping("/api/patient/patientcaseinfo/saveselective")
    public ResultInfo savePatientCaseInfoSelective(@RequestBody PatientCaseInfoEntity patientCaseInfo);

    /**
     * 根据id获取信息
     * @param id
     * @return
     */
    @GetMapping("/api/patient/patientcaseinfo/getbyid")
    public ResultInfo getPatientCaseInfoById(@RequestParam("id") Long id);

    /**
     * 获取所有有效的病例信息
     * @return
     */
    @GetMapping("/api/patient/patientcaseinfo/getallvalidpatientcaseinfo")
    public ResultInfo getAllValidPatientCaseInfo();

    /**
     * 根据id和不为空的字段选择性的更新数据
     * @param patientCaseInfo
     * @return
     */
    @PostMapping("/api/patient/patientcaseinfo/updatebyidselective")
    public ResultInfo updatePatientCaseInfoByIdSelective(@RequestBody PatientCaseInfoEntity patientCaseInfo);

    /**
     *
     * 更新操作
     * @param patientCaseInfo
     * @return
     */
    @PostMapping("/api/patient/patientcaseinfo/updatebyid")
    public ResultInfo updatePatientCaseInfoById(@RequestBody PatientCaseInfoEntity patientCaseInfo);
}
