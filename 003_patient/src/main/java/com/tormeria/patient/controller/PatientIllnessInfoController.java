/*
 * Offers two medication-consultation endpoints under /api/illness. The save endpoint carries the
 * "drug-consult-edit" OptionAuthProcess key, sets the operator id from the token header and calls
 * the same savePatientMedicationConsult business method that PatientMedicationConsultController
 * uses. The list endpoint reads no token and returns a paged PageInfo built by
 * PatientIllnessInfoService from the validated query VO.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.PatientIllnessMedicationConsultDto;
import com.tormeria.patient.pojo.vo.AddPatientMedicationConsultVO;
import com.tormeria.patient.pojo.vo.GetIllnessMedicationConsultVO;
import com.tormeria.patient.service.IPatientMedicationConsultBusiness;
import com.tormeria.patient.service.PatientIllnessInfoService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用药咨询
 */
@Api(tags = "用药咨询接口")
@RequestMapping("/api/illness")
@RestController
public class PatientIllnessInfoController {

    @Autowired
    private IPatientMedicationConsultBusiness iPatientMedicationConsultBusiness;

    @Autowired
    private PatientIllnessInfoService patientIllnessInfoService;

    @Autowired
    TokenUtil tokenUtil;

    /**
     * @Description 保存用药咨询与指导
     **/
    @OptionAuthProcess("drug-consult-edit")
    @PostMapping("/manage/v1/savePatientIllnessConsult")
    @ApiOperation(value = "保存用药咨询与指导", notes = "保存用药咨询与指导")
    public BaseResponse<Integer> savePatientIllnessConsult(@RequestHeader("token") String token, @RequestBody @Validated AddPatientMedicationConsultVO addPatientMedicationConsultVO, BindingResult bindingResult) {
        // On a validation failure the first field error's message is returned and the token is not
        // resolved.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The operator id is taken from the token entity and set as optionUserId before saving, so
        // the record names the caller rather than any id sent in the body.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        addPatientMedicationConsultVO.setOptionUserId(tokenEntity.getId());
        // The Integer the business layer returns is passed back as the success payload.
        return BaseResponse.success(iPatientMedicationConsultBusiness.savePatientMedicationConsult(addPatientMedicationConsultVO));
    }


    /**
     * @Description 获取用药咨询与指导列表
     **/
    @PostMapping("/manage/v1/getPatientIllnessConsultList")
    @ApiOperation(value = "获取用药咨询与指导列表", notes = "获取用药咨询与指导列表")
    public BaseResponse<PageInfo<PatientIllnessMedicationConsultDto>> getPatientIllnessConsultList(@RequestBody @Validated GetIllnessMedicationConsultVO getIllnessMedicationConsultVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Paging and filtering come entirely from the query VO; the service returns a PageInfo
        // that is sent back unchanged.
        PageInfo<PatientIllnessMedicationConsultDto> page = patientIllnessInfoService.getIllnessMedicationConsultList(getIllnessMedicationConsultVO);
        return BaseResponse.success(page);
    }
}
