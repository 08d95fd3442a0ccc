/*
 * Exposes prescription endpoints under /api/main as thin adapters over IDrugPrescriptionBusiness,
 * with ISmsRecordBusiness used only for the SMS test. Most handlers resolve the token header
 * through TokenUtil and write the caller's id into the request before delegating. That field is
 * named optionUserId, optionUser or userId depending on the request type. Handlers that take a
 * BindingResult turn the first field error into BaseResponse.error and stop before touching the
 * token. Validated handlers without one leave failures to Spring, which throws before the method
 * runs. saveMain, deleteMain and updateMainStatus carry OptionAuthProcess permission codes, and
 * the last two also carry an Idempotent definition.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.Idempotent;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.main.AddPrescriptionResponseDto;
import com.tormeria.patient.pojo.dto.main.GetDrugMainTodoValueResponseDto;
import com.tormeria.patient.pojo.dto.main.GetMainDetailResponseDto;
import com.tormeria.patient.pojo.vo.DrugMainStatusCountVO;
import com.tormeria.patient.pojo.vo.main.DeleteMainRequestVO;
import com.tormeria.patient.pojo.vo.main.GetMainDetailRequestVO;
import com.tormeria.patient.pojo.vo.main.GetMainListAppletRequestVO;
import com.tormeria.patient.pojo.vo.main.ProgramIndexStatisticsVo;
import com.tormeria.patient.pojo.vo.main.SaveMainRequestVO;
import com.tormeria.patient.pojo.vo.main.UpdateMainStatusVO;
import com.tormeria.patient.service.IDrugPrescriptionBusiness;
import com.tormeria.patient.service.ISmsRecordBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "处方接口API")
@RequestMapping("/api/main")
@RestController
public class MainController {

    /**
     * Every prescription endpoint delegates here; only testDtpSms uses the other service.
     */
    @Resource
    private IDrugPrescriptionBusiness iDrugPrescriptionBusiness;

    @Autowired
    private ISmsRecordBusiness iSmsRecordBusiness;
    /**
     * Turns the token header into a TokenEntity whose id is stamped into requests as the acting
     * user.
     */
    @Autowired
    TokenUtil tokenUtil;


    /**
     * Tagged with the same permission code as deleteMain.
     */
    @OptionAuthProcess(value = "main-edit-option")
    @PostMapping("/manage/v1/saveMain")
    @ApiOperation(value = "保存处方", notes = "保存处方")
    public BaseResponse<AddPrescriptionResponseDto> saveMain(@RequestHeader("token") String token,
                                                             @RequestBody @Validated SaveMainRequestVO saveMainRequestVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            // A validation failure returns here with the first field's message, before the token
            // is resolved or the service is called.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The operator id always comes from the token and overwrites any optionUserId sent in the
        // body.
        saveMainRequestVO.setOptionUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugPrescriptionBusiness.saveDrugPrescription(saveMainRequestVO));

    }

    @OptionAuthProcess(value = "main-edit-option")
    @PostMapping("/manage/v1/deleteMain")
    @ApiOperation(value = "删除处方", notes = "删除处方")
    @Idempotent(name = "deleteMainRequestVO",field = "mainId",type = DeleteMainRequestVO.class)
    public BaseResponse<Object> deleteMain(@RequestHeader("token") String token,
                                           @RequestBody @Validated DeleteMainRequestVO deleteMainRequestVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        deleteMainRequestVO.setOptionUserId(tokenEntity.getId());
        iDrugPrescriptionBusiness.deleteDrugPrescription(deleteMainRequestVO);
        // The response has no payload; nothing from deleteDrugPrescription is passed back.
        return BaseResponse.success();
    }

    /**
     * Lists mainId and examineStatus together as key fields, where deleteMain lists mainId alone.
     */
    @Idempotent(name = "updateMainStatusVO",field = "mainId,examineStatus",type = UpdateMainStatusVO.class)
    @OptionAuthProcess(value = "main-examine-edit,main-allocate-edit,main-repeat-examine")
    @PostMapping("/manage/v1/updateMainStatus")
    @ApiOperation(value = "变更处方状态", notes = "变更处方状态")
    public BaseResponse<Object> updateMainStatus(@RequestHeader("token") String token,
                                                 @RequestBody @Validated UpdateMainStatusVO updateMainStatusVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // This request type names its operator field optionUser, not optionUserId as in save and
        // delete.
        updateMainStatusVO.setOptionUser(tokenEntity.getId());
        iDrugPrescriptionBusiness.updateMainStatus(updateMainStatusVO);
        return BaseResponse.success();
    }

    @PostMapping("/manage/v1/getAppletMainList")
    @ApiOperation(value = "获取小程序处方列表", notes = "获取小程序处方列表")
    public BaseResponse<Object> getAppletMainList(@RequestHeader("token") String token,
                                                  @RequestBody @Validated GetMainListAppletRequestVO getMainListAppletRequestVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        tokenUtil.getTokenEntity(token);
        return BaseResponse.success(iDrugPrescriptionBusiness.getAppletMainList(getMainListAppletRequestVO));
    }

    @PostMapping("/manage/v2/getAppletMainList")
    @ApiOperation(value = "获取小程序处方列表", notes = "获取小程序处方列表")
    public BaseResponse<Object> getAppletMainListv2(@RequestHeader("token") String token,
                                                    @RequestBody @Validated GetMainListAppletRequestVO getMainListAppletRequestVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Same body type as v1, but here userId is overwritten with the caller's id before the
        // service call. v1 passes the body on with whatever userId it was sent.
        getMainListAppletRequestVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugPrescriptionBusiness.getAppletMainListv2(getMainListAppletRequestVO));
    }

    @PostMapping("/manage/v1/getDrugMainListByManage")
    @ApiOperation(value = "获取管理端处方列表", notes = "获取管理端处方列表")
    public BaseResponse<Object> getDrugMainListByManage(@RequestHeader("token") String token,
                                                        @RequestBody @Validated GetMainListAppletRequestVO getMainListAppletRequestVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The management list also gets the caller's id as userId, replacing any value sent in the
        // body.
        getMainListAppletRequestVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugPrescriptionBusiness.getDrugMainListByManage(getMainListAppletRequestVO));
    }

    @PostMapping("/manage/v1/getDrugMainDetail")
    @ApiOperation(value = "获取处方详情接口", notes = "获取处方详情接口")
    public BaseResponse<GetMainDetailResponseDto> getDrugMainDetail(@RequestHeader("token") String token,
                                                                    @RequestBody @Validated GetMainDetailRequestVO getMainDetailRequestVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The detail lookup gets only the request body; no user id is added to it.
        return BaseResponse.success(iDrugPrescriptionBusiness.getDrugMainDetailByManage(getMainDetailRequestVO));
    }

    @PostMapping("/manage/v1/getDrugMainStatusCount")
    @ApiOperation(value = "获取待操作处方数量接口", notes = "获取待操作处方数量接口")
    public BaseResponse<Integer> getDrugMainStatusCount(@RequestHeader("token") String token,
                                                        @RequestBody @Validated DrugMainStatusCountVO drugMainStatusCountVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Counts are requested for the caller, since userId is set from the token.
        drugMainStatusCountVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugPrescriptionBusiness.getDrugMainStatusCount(drugMainStatusCountVO));
    }

    @GetMapping("/manage/v1/getDrugMainTodoValue")
    @ApiOperation(value = "提供青禾首页待办事项数据接口", notes = "提供青禾首页待办事项数据接口")
    public BaseResponse<GetDrugMainTodoValueResponseDto> getDrugMainTodoValue(@RequestHeader("token") String token) throws IOException {

        // The raw token string is passed on, not a resolved id. An IOException from the service
        // propagates out of this handler.
        return BaseResponse.success(iDrugPrescriptionBusiness.getDrugMainTodoValue(token));
    }

    /**
     * There is no BindingResult parameter, so an invalid body makes Spring throw
     * MethodArgumentNotValidException before this method runs.
     */
    @ApiOperation("导出处方留档列表数据")
    @PostMapping(value = "/export/mainDrugInfo")
    public BaseResponse<Boolean> exportMainDrugListInfo(@RequestHeader("token") String token,
                                                        @RequestBody @Validated GetMainListAppletRequestVO getMainDetailRequestVO,
                                                        HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        getMainDetailRequestVO.setUserId(tokenEntity.getId());
        // The HttpServletResponse is handed to the service along with the filters, and the Boolean
        // it returns becomes the success payload.
        return BaseResponse.success(iDrugPrescriptionBusiness.exportMainDrugListInfo(getMainDetailRequestVO, response));
    }

    @PostMapping("/v1/programIndexStatistics")
    @ApiOperation(value = "小程序首页数据统计", notes = "小程序首页数据统计")
    public BaseResponse<Object> programIndexStatistics(@RequestHeader("token") String token, @RequestBody @Validated ProgramIndexStatisticsVo vo, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Statistics are requested per caller: userId is set from the token before the call.
        vo.setUserId(tokenEntity.getId());
        return BaseResponse.success(iDrugPrescriptionBusiness.programIndexStatistics(vo));
    }

    /**
     * mainId has no annotation, so Spring binds it from a query parameter of that name and leaves
     * it null when absent.
     */
    @GetMapping(value = "/manage/v1/rationalAudit")
    @ApiOperation(value = "前置审方预审核(对接第三方合理用药系统)", notes = "前置审方预审核(对接第三方合理用药系统)")
    public BaseResponse rationalAudit(String mainId) {
        // The service's BaseResponse is returned unwrapped, so its own success or error status
        // stands.
        return iDrugPrescriptionBusiness.rationalAudit(mainId);
    }

    /**
     * Binds mainId the same way as rationalAudit and answers true once testDtpTask returns.
     */
    @GetMapping("/testDtpTask")
    public BaseResponse<Boolean> testDtpTask(String mainId) {
        iDrugPrescriptionBusiness.testDtpTask(mainId);
        return BaseResponse.success(true);
    }

    @PostMapping("/testDtpTask1")
    public BaseResponse<Boolean> testDtpTask1(@RequestBody @Validated UpdateMainStatusVO updateMainStatusVO) {
        // Only mainId from the body is used. Because there is no BindingResult, a validation
        // failure is thrown before this line.
        iDrugPrescriptionBusiness.testDtpTask(updateMainStatusVO.getMainId());
        return BaseResponse.success(true);
    }

    @PostMapping("/testDtpSms")
    public BaseResponse<Boolean> testDtpSms(@RequestBody @Validated SmsRecordBO smsRecordMq) {
        // The body is validated as an SmsRecordBO and passed to the SMS service; the reply is
        // always true if the call returns.
        iSmsRecordBusiness.testDtpSms(smsRecordMq);
        return BaseResponse.success(true);
    }


}
