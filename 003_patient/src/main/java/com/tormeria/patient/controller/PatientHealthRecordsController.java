/*
 * Serves health-record and chronic-disease endpoints under /api/healthy, each delegating to a
 * business service and wrapping its result in a BaseResponse. Endpoints that write data,
 * informationEntry and updateDisease, resolve a TokenEntity from the token header and set its id
 * on the request VO before calling the service, so the saved record is tied to the caller the
 * token identifies. The read endpoints take no token and select data only by fields in the body.
 * Validated endpoints check the BindingResult first and return the first field error's message
 * without touching any service.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.ChronicDiseaseTemplateListDto;
import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.dto.PatientHealthRecordsDto;
import com.tormeria.patient.pojo.vo.PatientDiseaseParameterVo;
import com.tormeria.patient.pojo.vo.PatientDiseaseVo;
import com.tormeria.patient.pojo.vo.PatientHealthRecordsVO;
import com.tormeria.patient.service.IPatientDiseaseParameterBusiness;
import com.tormeria.patient.service.IPatientHealthRecordsBusiness;
import com.tormeria.patient.service.ISmsRecordBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 会员-健康档案 Controller
 */
@Api(tags = "会员-小程序慢病建档 API")
@RequestMapping("/api/healthy")
@RestController
public class PatientHealthRecordsController {

    @Autowired
    private IPatientHealthRecordsBusiness iPatientHealthRecordsBusiness;

    @Autowired
    private ISmsRecordBusiness iSmsRecordBusiness;

    @Autowired
    private IPatientDiseaseParameterBusiness iPatientDiseaseParameterBusiness;


    /**
     * Resolves the token header into a TokenEntity whose id becomes the user id on write requests.
     */
    @Resource
    TokenUtil tokenUtil;

    /**
     * @Description 会员/患者-个人健康
     **/
    @PostMapping("manage/v1/healthy/informationEntry")
    @ApiOperation(value = "会员/患者-个人健康", notes = "会员/患者-个人健康")
    public BaseResponse<String> informationEntry(@RequestHeader("token") String token, @RequestBody @Validated PatientHealthRecordsVO patientHealthRecordsVO, BindingResult bindingResult) {
        //    参数校验
        if(bindingResult.hasErrors()){
            // On invalid input the token is never read and nothing is saved.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The user id comes from the token, not from the body, and is set before the business call
        // so the insert-or-update runs for that user.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patientHealthRecordsVO.setUserId(tokenEntity.getId());
        // The business call's String result becomes the success payload.
        return BaseResponse.success(iPatientHealthRecordsBusiness.insertOrUpdatePatientHealthRecords(patientHealthRecordsVO));
    }

    /**
     * @Description 根据会员/患者查看健康档案
     **/
    @PostMapping("manage/v1/healthy/details")
    @ApiOperation(value = "根据会员/患者查看健康档案", notes = "根据会员/患者查看健康档案")
    public BaseResponse<PatientHealthRecordsDto> healthyDetails( @RequestBody @Validated PatientHealthRecordsVO patientHealthRecordsVO, BindingResult bindingResult){
        if(bindingResult.hasErrors()){
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Unlike informationEntry, no token is read here: patientId and splitType from the body
        // alone pick the record.
        return BaseResponse.success(iPatientHealthRecordsBusiness.getPatientHealthRecordsById(patientHealthRecordsVO.getPatientId(),patientHealthRecordsVO.getSplitType()));
    }

    /**
     * 根据会员/患者健康档案列表
     */
    @PostMapping("manage/v1/healthy/list")
    @ApiOperation(value = "根据会员/患者健康档案列表", notes = "根据会员/患者健康档案列表")
    public BaseResponse<List<PatientHealthRecordsDto>> queryHealthyList(@RequestBody @Validated PatientHealthRecordsVO patientHealthRecordsVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Takes the same two body fields as healthyDetails but returns every matching record as a
        // list.
        return BaseResponse.success(iPatientHealthRecordsBusiness.queryHealthyList(patientHealthRecordsVO.getPatientId(),patientHealthRecordsVO.getSplitType()));
    }

    /**
     * 查询小程序慢病模版列表
     */
    @ApiOperation("小程序慢病模版")
    @PostMapping("manage/disease/v1/getTemplateList")
    public BaseResponse<List<ChronicDiseaseTemplateListDto>> getTemplateList(@RequestBody PatientDiseaseVo patientDiseaseVo) {
        // This endpoint has neither @Validated nor a BindingResult, so the body reaches the
        // business layer without bean validation.
        return BaseResponse.success(iPatientHealthRecordsBusiness.getTemplateList(patientDiseaseVo));
    }


    /**
     * @Description 患者变更慢病档案
     **/
    @ApiOperation("患者变更慢病档案")
    @PostMapping("manage/v1/updateDisease")
    public BaseResponse<Integer> insertDisease(@RequestHeader("token") String token,@RequestBody @Validated PatientDiseaseParameterVo patientDiseaseParameterVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // As in informationEntry, the caller's id from the token is put on the VO before the
        // update so the change is recorded against that user.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patientDiseaseParameterVo.setUserId(tokenEntity.getId());
        // The Integer returned by the update is passed back unchanged as the payload.
        return BaseResponse.success(iPatientDiseaseParameterBusiness.updatePatientDiseaseParameter(patientDiseaseParameterVo));
    }

    /**
     * @Description 查询患者慢病档案
     **/
    @ApiOperation("查询患者慢病档案")
    @PostMapping("manage/v1/getPatientDisease")
    public BaseResponse<List<PatientDiseaseListDto>> getPatientDisease( @RequestBody @Validated PatientDiseaseVo patientDiseaseVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The query depends only on the validated body; no caller identity is attached.
        return BaseResponse.success(iPatientDiseaseParameterBusiness.getPatientDisease(patientDiseaseVo));
    }
}
