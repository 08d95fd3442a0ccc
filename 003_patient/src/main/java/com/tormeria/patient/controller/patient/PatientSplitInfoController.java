/*
 * Exposes the split patient record endpoints. These cover saving or updating a patient, checking
 * an ID card number, reading details, the DTP medication history completion ratio, a v3 list, a
 * list export, a data processing trigger, and birthday and sex lookup from an ID card number.
 * Endpoints that need the caller resolve the token header through TokenUtil to a TokenEntity. They
 * copy its id into the request as operator or user id before calling the patient split service.
 * The other endpoints go straight to the service, and every endpoint except the data trigger wraps
 * the result in a success response.
 */
package com.tormeria.patient.controller.patient;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.DtpMedicalRatioVo;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.PatientInfoDto;
import com.tormeria.patient.pojo.qo.patient.PatientSplitRequestQo;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.service.patient.IPatientSplitService;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @name PatientSplitInfoController
 * @description 拆分患者
 */
@Api(tags = "患者拆分信息 API")
@RequestMapping("/api/patient/split")
@RestController
public class PatientSplitInfoController {

    @Autowired
    private TokenUtil tokenUtil;

    @Autowired
    private IPatientSplitService iPatientSplitService;

    @PostMapping("manage/v1/program/informationEntry")
    @ApiOperation(value = "患者信息保存", notes = "患者信息保存[同姓名手机号品牌为修改] [不同姓名不同手机号不同品牌任意满足则为新增]")
    public BaseResponse<String> addOrUpdatePatientInfo(@RequestHeader("token") String token, @RequestBody @Validated PatientSplitRequestQo requestQo) {
        // The token is resolved first so the entity id can be stamped as operator before the
        // service decides between update and insert.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // 操作人
        requestQo.setOperator(tokenEntity.getId());
        return BaseResponse.success(iPatientSplitService.addOrUpdatePatientInfo(requestQo));
    }

    @GetMapping("/selectPatientSplitByIdCard")
    @ApiOperation(value = "根据身份证号查询患者是否存在", notes = "根据身份证号查询患者是否存在")
    public BaseResponse<String> selectPatientSplitByIdCard(@RequestHeader("token") String token, @RequestParam("patientIdCard") String patientIdCard
            , @RequestParam(value = "patientId", required = false) String patientId) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // patientId is optional and reaches the service as null when omitted, alongside the
        // caller's id taken from the token.
        return BaseResponse.success(iPatientSplitService.selectPatientSplitByIdCard(patientIdCard, tokenEntity.getId(), patientId));
    }

    @PostMapping("manage/v1/program/details")
    @ApiOperation(value = "患者详情", notes = "患者详情")
    public BaseResponse<PatientInfoDto> patientDetails(@RequestBody @Validated PatientInFoListVo patient) {
        return BaseResponse.success(iPatientSplitService.getPatientSplitInfoById(patient));
    }

    @GetMapping("manage/v1/program/medicalRatio")
    @ApiOperation(value = "查询dtp药历完成度", notes = "查询dtp药历完成度")
    public BaseResponse<DtpMedicalRatioVo> queryDtpMedicalRatio(@RequestParam("patientInfoId") String patientId) {
        return BaseResponse.success(iPatientSplitService.queryDtpMedicalRatio(patientId));
    }

    @PostMapping("manage/v3/program/list")
    @ApiOperation(value = "患者列表v3", notes = "患者列表v3")
    public BaseResponse<Object> pcPatientListV2(@RequestHeader("token") String token,
                                                @RequestBody @Validated PatientInFoListVo patient,
                                                BindingResult bindingResult) {
        // BindingResult directly follows the validated body, so validation failures land here
        // instead of throwing. Only the first field error's message is returned.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The caller's id from the token overwrites any userId sent in the body before the list is
        // queried.
        patient.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientSplitService.getPatientListV3(patient));
    }

    @ApiOperation("导出患者列表信息")
    @PostMapping(value = "/export/patientListInfo")
    public BaseResponse<Boolean> exportPatientListInfo(@RequestHeader("token") String token, @RequestBody @Validated PatientInFoListVo patient, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patient.setUserId(tokenEntity.getId());
        // The servlet response is handed to the service so it can write to it directly. The same
        // userId overwrite applies as in the list endpoint.
        return BaseResponse.success(iPatientSplitService.exportPatientListInfo(patient, response));
    }

    @ApiOperation("数据拆分-刷患者数据")
    @GetMapping(value = "/dealPatientSplitData")
    public void dealPatientSplitData() {
        // Returns void, so Spring sends an empty body rather than a BaseResponse.
        iPatientSplitService.dealPatientSplitData();
    }

    @ApiOperation(value = "从身份证号获取生日性别信息",notes = "从身份证号获取生日性别信息")
    @GetMapping(value = "/getInfoByIdCardNo")
    public BaseResponse<Map> getInfoByIdCardNo(String idCardNo){
        // idCardNo has no annotation, so Spring binds it from the same-named query parameter and
        // passes null when that parameter is absent.
        return BaseResponse.success(iPatientSplitService.getInfoByIdCardNo(idCardNo));
    }


}
