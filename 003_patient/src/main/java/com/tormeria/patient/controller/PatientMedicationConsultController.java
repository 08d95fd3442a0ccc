/*
 * Exposes five medication-consultation endpoints under /api/medication/consult, all backed by
 * IPatientMedicationConsultBusiness. Every endpoint resolves a TokenEntity from the token header
 * and sets its id on the request VO before the business call. Save and delete set it as
 * optionUserId and carry the "drug-consult-edit" OptionAuthProcess key, while list, export and
 * detail set it as userId. Export returns nothing and leaves the output to the business layer
 * through the servlet response.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.PatientMedicationConsultDetailDto;
import com.tormeria.patient.pojo.dto.PatientMedicationConsultListDto;
import com.tormeria.patient.pojo.vo.AddPatientMedicationConsultVO;
import com.tormeria.patient.pojo.vo.GetPatientMedicationConsultVO;
import com.tormeria.patient.service.IPatientMedicationConsultBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("/api/medication/consult")
@RestController
public class PatientMedicationConsultController {

    @Autowired
    private IPatientMedicationConsultBusiness iPatientMedicationConsultBusiness;

    @Autowired
    TokenUtil tokenUtil;

    /**
     * @Description 保存用药咨询与指导
     **/
    @OptionAuthProcess("drug-consult-edit")
    @PostMapping("/manage/v1/savePatientMedicationConsult")
    @ApiOperation(value = "保存用药咨询与指导", notes = "保存用药咨询与指导")
    public BaseResponse<Integer> savePatientMedicationConsult(@RequestHeader("token") String token, @RequestBody @Validated AddPatientMedicationConsultVO addPatientMedicationConsultVO, BindingResult bindingResult) {
        // Invalid input returns the first field error's message before any token lookup or save.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The operator id from the token replaces optionUserId on the VO, so the save is recorded
        // against the caller.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        addPatientMedicationConsultVO.setOptionUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientMedicationConsultBusiness.savePatientMedicationConsult(addPatientMedicationConsultVO));
    }


    /**
     * @Description 获取用药咨询与指导列表
     **/
    @PostMapping("/manage/v1/getPatientMedicationManageList")
    @ApiOperation(value = "获取用药咨询与指导列表", notes = "获取用药咨询与指导列表")
    public BaseResponse<PageInfo<PatientMedicationConsultListDto>> getPatientMedicationManageList(@RequestHeader("token") String token, @RequestBody @Validated GetPatientMedicationConsultVO getPatientMedicationConsultVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The caller's id is set as userId before the query, so the business layer receives the
        // token's user with the paging criteria.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        getPatientMedicationConsultVO.setUserId(tokenEntity.getId());
    // The PageInfo from the business layer is returned as is.
    return BaseResponse.success(iPatientMedicationConsultBusiness.getPatientMedicationManageList(getPatientMedicationConsultVO));
    }


    /**
     * @Description 用药咨询与指导列表导出接口
     **/
    @PostMapping("/export/medicalConsultList")
    @ApiOperation(value = "用药咨询与指导列表导出接口", notes = "用药咨询与指导列表导出接口")
    public void exportPatientMedicalConsult(@RequestHeader("token") String token, @RequestBody @Validated GetPatientMedicationConsultVO getPatientMedicationConsultVO, HttpServletResponse response) {
        // With no BindingResult parameter, a body that fails @Validated makes Spring throw
        // MethodArgumentNotValidException before this method runs, instead of returning an error
        // response.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        getPatientMedicationConsultVO.setUserId(tokenEntity.getId());
        // The business method receives the servlet response and produces the export output itself;
        // this handler returns void.
        iPatientMedicationConsultBusiness.exportPatientMedicalConsult(getPatientMedicationConsultVO, response);
    }

    /**
     * @Description 删除用药咨询与指导
     **/
    @OptionAuthProcess("drug-consult-edit")
    @PostMapping("/manage/v1/deletePatientMedication")
    @ApiOperation(value = "删除用药咨询与指导", notes = "删除用药咨询与指导")
    public BaseResponse<Integer> deletePatientMedication(@RequestHeader("token") String token, @RequestBody AddPatientMedicationConsultVO addPatientMedicationConsultVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // As with save, the operator id from the token is set as optionUserId before the delete.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        addPatientMedicationConsultVO.setOptionUserId(tokenEntity.getId());
        // The Integer result of the delete is returned as the payload.
        return BaseResponse.success(iPatientMedicationConsultBusiness.deletePatientMedicationConsult(addPatientMedicationConsultVO));
    }

    /**
     * @Description 获取用药咨询详情
     **/
    @PostMapping("/manage/v1/getPatientMedicationDetail")
    @ApiOperation(value = "获取用药咨询详情", notes = "获取用药咨询详情")
    public BaseResponse<PatientMedicationConsultDetailDto> getPatientMedicationDetail(@RequestHeader("token") String token, @RequestBody @Validated GetPatientMedicationConsultVO getPatientMedicationConsultVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The caller's id is set as userId before the detail lookup, as in the list endpoint.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        getPatientMedicationConsultVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientMedicationConsultBusiness.getPatientMedicationDetail(getPatientMedicationConsultVO));
    }
}
