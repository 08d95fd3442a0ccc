/*
 * Serves the /medicalRecord REST endpoints: listing medical records for a service-package order,
 * fetching one record's detail by id, and creating a record. Each handler hands the request object
 * to PatientMedicalRecordService and wraps the return value in BaseResponse.success. The list and
 * save handlers first check the Bean Validation result bound beside the argument, and on a failure
 * answer with the first field error's message without calling the service.
 */
package com.tormeria.patient.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.vo.PatientMedicalRecordDetailVO;
import com.tormeria.patient.common.vo.SavePatientMedicalRecordReqVO;
import com.tormeria.patient.server.service.PatientMedicalRecordService;
import com.tormeria.patient.server.vo.ServicePkgPatientMedicalRecordReqVo;
import com.tormeria.patient.server.vo.ServicePkgPatientMedicalRecordResVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/medicalRecord")
@Api(description = "病例api")
public class PatientMedicalRecordController {

    @Autowired
    private PatientMedicalRecordService patientMedicalRecordService;

    @ApiOperation(value = "服务包下单的是时候查询病例列表", notes = "服务包下单的是时候查询病例列表")
    @GetMapping("/getServicePkgPatientMedicalRecordList")
    public BaseResponse<List<ServicePkgPatientMedicalRecordResVo>> getServicePkgPatientMedicalRecordList(@Valid ServicePkgPatientMedicalRecordReqVo servicePkgPatientMedicalRecordReqVo, BindingResult bindingResult) {
        // Because BindingResult directly follows the @Valid argument, Spring records validation
        // failures here instead of throwing, so the handler must check it; only field errors are
        // tested, so object-level errors would still reach the service.
        if (bindingResult.hasFieldErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        } else {
            List<ServicePkgPatientMedicalRecordResVo> servicePkgPatientMedicalRecordResVoList = patientMedicalRecordService.getServicePkgPatientMedicalRecordList(servicePkgPatientMedicalRecordReqVo);
            return BaseResponse.success(servicePkgPatientMedicalRecordResVoList);
        }
    }
    @ApiOperation(value = "病例详情", notes = "病例详情")
    @GetMapping("/getPatientMedicalRecordDetailById")
    public BaseResponse<PatientMedicalRecordDetailVO> getPatientMedicalRecordDetailById(@RequestParam(value = "id") Long id) {

        // The id query parameter is required; the service result is passed on unchanged with no
        // null check, so a missing record reaches the client as whatever the service returns.
        PatientMedicalRecordDetailVO patientMedicalRecordDetailVO = patientMedicalRecordService.getPatientMedicalRecordDetailById(id);
        return BaseResponse.success(patientMedicalRecordDetailVO);
    }

    @ApiOperation(value = "新增病例", notes = "新增病例")
    @PostMapping("/savePatientMedicalRecord")
    public BaseResponse<Long> savePatientMedicalRecord(@RequestBody @Valid SavePatientMedicalRecordReqVO patientMedicalRecordReqVO, BindingResult bindingResult) {
        if (bindingResult.hasFieldErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The response carries the id returned by the service for the new record.
        Long medicalRecordId = patientMedicalRecordService.savePatientMedicalRecord(patientMedicalRecordReqVO);
        return BaseResponse.success(medicalRecordId);
    }

}
