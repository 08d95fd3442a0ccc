/*
 * Serves the /medicalTag REST endpoints for listing, adding and deleting medical record tags. Each
 * handler first checks the Bean Validation result bound to its request object and answers with the
 * first field error's message if there is one; otherwise it delegates to PatientMedicalTagService.
 * Only the save path turns a PatientException into an error response, logging its message first;
 * list returns the service's rows, while save and delete reply with an empty success.
 */
package com.tormeria.patient.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.server.exception.PatientException;
import com.tormeria.patient.server.service.PatientMedicalTagService;
import com.tormeria.patient.server.vo.DeletePatientMedicalTagReqVo;
import com.tormeria.patient.server.vo.PatientMedicalTagReqVO;
import com.tormeria.patient.server.vo.PatientMedicalTagResVO;
import com.tormeria.patient.server.vo.SavePatientMedicalTagReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/medicalTag")
@Api(description = "病例标签api")
public class PatientMedicalTagController {

    /**
     * Used only on the save path to record the messages of caught PatientException instances.
     */
    private static final Logger log = LoggerFactory.getLogger(PatientMedicalTagController.class);
    @Autowired
    private PatientMedicalTagService patientMedicalTagService;
    @ApiOperation(value = "查询病例标签列表", notes = "查询病例标签列表")
    @GetMapping("/getPatientMedicalTagList")
    public BaseResponse<List<PatientMedicalTagResVO>> getPatientMedicalTagList(@Valid PatientMedicalTagReqVO patientMedicalTagReqVO, BindingResult bindingResult) {
        // hasFieldErrors() being true means getFieldError() returns a non-null error, and its
        // default message becomes the response text.
        if (bindingResult.hasFieldErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        } else {
            List<PatientMedicalTagResVO> patientMedicalTagResVOList = patientMedicalTagService.getPatientMedicalTagList(patientMedicalTagReqVO);
            return BaseResponse.success(patientMedicalTagResVOList);
        }
    }
    @ApiOperation(value = "新增病例标签", notes = "新增病例标签")
    @PostMapping("/savePatientMedicalTag")
    public BaseResponse<String> savePatientMedicalTag(@RequestBody @Valid SavePatientMedicalTagReqVo savePatientMedicalTagReqVo, BindingResult bindingResult) {
        if (bindingResult.hasFieldErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        } else {
            // A PatientException from the service is converted to an error response carrying its
            // message; any other exception type propagates out of the handler.
            try {
                patientMedicalTagService.savePatientMedicalTag(savePatientMedicalTagReqVo);
            } catch (PatientException e) {
                log.error("savePatientMedicalTag(): "+e.getMessage());
                return BaseResponse.error(e.getMessage());
            }
            return BaseResponse.success();
        }
    }
    @ApiOperation(value = "删除病例标签", notes = "删除病例标签")
    @PostMapping("/deletePatientMedicalTagById")
    public BaseResponse<String> deletePatientMedicalTagById(@RequestBody @Valid DeletePatientMedicalTagReqVo deletePatientMedicalTagReqVo, BindingResult bindingResult) {
        if (bindingResult.hasFieldErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        } else {
            // Delete has no exception handling, so a failure in the service propagates instead of
            // becoming BaseResponse.error, and the service's outcome is not inspected before
            // success is returned.
            patientMedicalTagService.deletePatientMedicalTagById(deletePatientMedicalTagReqVo);
            return BaseResponse.success();
        }
    }


}
