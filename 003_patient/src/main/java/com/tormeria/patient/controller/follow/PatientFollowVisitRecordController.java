/*
 * Exposes the patient follow-up visit HTTP API under /api/patientFollowVisit, with @CrossOrigin
 * allowing cross-origin callers on every handler. Each handler takes a JSON body and passes it to
 * IPatientFollowVisitRecordBusiness. TokenUtil is used only by the list and export handlers, which
 * turn the token header into a user id and write it onto the query. Handlers that declare a
 * BindingResult check it themselves and return an error envelope carrying the first field error's
 * message. Handlers without one let Spring reject invalid bodies before the method runs. Results
 * are wrapped in BaseResponse.success, except in save and update, which return the business
 * layer's response as is.
 */
package com.tormeria.patient.controller.follow;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordBO;
import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordSaveBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.FollowUpOutboundCalDto;
import com.tormeria.patient.pojo.dto.FollowUpOutboundCalPCDto;
import com.tormeria.patient.pojo.dto.FollowVisitDetailsDto;
import com.tormeria.patient.pojo.qo.PatientFollowVisitRecordQO;
import com.tormeria.patient.pojo.vo.PatientFollowVO;
import com.tormeria.patient.pojo.vo.PatientFollowVisitRecordSaveVO;
import com.tormeria.patient.pojo.vo.PatientFollowVisitRecordVO;
import com.tormeria.patient.pojo.vo.threshold.PatientFollowRecordTextQo;
import com.tormeria.patient.service.IPatientFollowVisitRecordBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * “回访” 接口
 * </p>
 */
@Api(tags = "患者随访")
@CrossOrigin
@RequestMapping("/api/patientFollowVisit")
@RestController
public class PatientFollowVisitRecordController {

    /**
     * Business facade that every handler here delegates to; the controller keeps no state beyond
     * these two injected beans.
     */
    @Autowired
    private IPatientFollowVisitRecordBusiness patientFollowVisitRecordBusiness;
    /**
     * Resolves the raw token header into a TokenEntity whose id is used as the caller's user id.
     */
    @Autowired
    TokenUtil tokenUtil;

    /**
     * 随访新增
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/save")
    @ApiOperation(value = "随访新增", notes = "随访新增")
    public BaseResponse save(@RequestBody @Valid PatientFollowVisitRecordSaveBO patientFollowVisitRecordSaveBO) {
        // No BindingResult is declared, so a body failing @Valid makes Spring throw before this
        // line and the business layer only ever receives validated input; its BaseResponse is
        // returned without rewrapping.
        return patientFollowVisitRecordBusiness.insertPatientFollowVisitRecord(patientFollowVisitRecordSaveBO);
    }

    /**
     * 随访更新
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/update")
    @ApiOperation(value = "随访新增", notes = "随访新增")
    public BaseResponse update(@RequestBody @Valid PatientFollowVisitRecordSaveVO patientFollowVisitRecordSave) {
        // Takes PatientFollowVisitRecordSaveVO rather than the SaveBO used by save, and, like
        // save, returns the business response unchanged.
        return patientFollowVisitRecordBusiness.updatePatientFollowVisitRecord(patientFollowVisitRecordSave);
    }

    /**
     * 随访列表
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/getList")
    @ApiOperation(value = "随访列表", notes = "随访列表")
    public BaseResponse<PageInfo<PatientFollowVisitRecordBO>> getlist(@RequestHeader("token") String token,
                                                                      @RequestBody @Valid PatientFollowVisitRecordQO patientFollowVisitRecord) {
        // A request without the token header is rejected by Spring before this line, because
        // @RequestHeader is required by default.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The user id from the token replaces whatever userId the body carried; it is set after
        // @Valid has run, so it is not part of the validated input.
        patientFollowVisitRecord.setUserId(tokenEntity.getId());
        return BaseResponse.success(patientFollowVisitRecordBusiness.getPatientFollowVisitRecordList(patientFollowVisitRecord));
    }


    /**
     * 确认回访，回访成功
     */
    @PostMapping("/manage/v1/saveFollowVisit")
    @ApiOperation(value = "确认回访", notes = "确认回访")
    public BaseResponse<FollowUpOutboundCalDto> saveFollowVisit(@RequestBody @Valid PatientFollowVisitRecordSaveBO patientFollowVisitRecordSaveBO, BindingResult bindingResult) {

        // Because BindingResult directly follows the @Valid body, Spring records validation
        // failures here instead of throwing, so this check is what stops invalid input; only the
        // first field error's default message is reported.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Same request type and validation as the v2 endpoint below; the two differ only in
        // calling insertConfirmReturnVisit versus confirmReturnVisitV2.
        return BaseResponse.success(patientFollowVisitRecordBusiness.insertConfirmReturnVisit(patientFollowVisitRecordSaveBO));
    }

    /**
     * 确认回访，回访成功
     */
    @PostMapping("/manage/v2/saveFollowVisit")
    @ApiOperation(value = "确认回访", notes = "确认回访")
    public BaseResponse<FollowUpOutboundCalDto> saveFollowVisitV2(@RequestBody @Valid PatientFollowVisitRecordSaveBO patientFollowVisitRecordSaveBO, BindingResult bindingResult) {

        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The v2 route keeps the v1 request and response types, so a client can switch by changing
        // only the path.
        return BaseResponse.success(patientFollowVisitRecordBusiness.confirmReturnVisitV2(patientFollowVisitRecordSaveBO));
    }

    /**
     * 查询回访详情
     */
    @PostMapping("/v1/FollowVisit/details")
    @ApiOperation(value = "查询回访详情", notes = "查询回访详情")
    public BaseResponse<FollowVisitDetailsDto> followVisitDetails(@RequestBody @Valid PatientFollowVisitRecordVO patientFollowVisitRecordVO, BindingResult bindingResult) {

        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Same validate-then-delegate pattern as saveFollowVisit, returning the service's
        // FollowVisitDetailsDto as the success payload.
        return BaseResponse.success(patientFollowVisitRecordBusiness.followVisitDetails(patientFollowVisitRecordVO));
    }

    /**
     * Pc随访拨打电话
     */
    @PostMapping("/manage/v1/callFollow")
    @ApiOperation(value = "拨打回访电话", notes = "拨打回访电话")
    public BaseResponse<FollowUpOutboundCalPCDto> callFollowVisit(@RequestBody @Valid PatientFollowVO patientFollowVO ,BindingResult bindingResult) {

        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The business layer's FollowUpOutboundCalPCDto is wrapped as the success payload.
        return BaseResponse.success(patientFollowVisitRecordBusiness.callFollowVisit(patientFollowVO));

    }

    /**
     * 通话记录导出接口
     */
    @ApiOperation("通话记录导出接口")
    @PostMapping("/exportPatientFollowRecordList")
    public BaseResponse<Void> exportPatientFollowRecordList(@RequestHeader("token") String token,
                                                                                   @RequestBody @Valid PatientFollowVisitRecordQO patientFollowVisitRecord,
                                                                                   HttpServletResponse response) {
        // Same token-to-user-id step as getlist, so the export receives the same query shape, user
        // id included, as the list endpoint.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patientFollowVisitRecord.setUserId(tokenEntity.getId());
        // The business call is handed the servlet response to write the export through; this
        // method puts no file data into its return value.
        patientFollowVisitRecordBusiness.exportPatientFollowRecordList(patientFollowVisitRecord, response);
        // Reached only if the export call returns without throwing.
        return BaseResponse.success();
    }


    /**
     * 更新录音文件内容
     *
     * @param patientFollowRecordTextQo 随访录音文件内容更新对象
     */
    @PostMapping("/update/patientFollowRecordText")
    @ApiOperation(value = "更新录音文件内容", notes = "更新录音文件内容")
    public BaseResponse<Boolean> updatePatientFollowRecordText(@RequestBody @Valid PatientFollowRecordTextQo patientFollowRecordTextQo) {
        // The Boolean from the business layer becomes the success payload as is.
        return BaseResponse.success(patientFollowVisitRecordBusiness.updatePatientFollowRecordText(patientFollowRecordTextQo));
    }

}
