/*
 * Serves the follow-up task HTTP API under /api/patientFollowTask: paged lists, task details, save
 * or update, finishing chronic-disease follow-ups, drug purchase lookups, Excel exports,
 * statistics, pharmacist assignment and a manual push through huiRuiManage. Most handlers follow
 * one path: return the first field error when Bean Validation fails, resolve the caller from the
 * "token" header through TokenUtil, write that caller's id onto the request object, then hand the
 * object to IPatientFollowTaskBusiness. Results are wrapped in BaseResponse.success. The two
 * export handlers instead let the service write the file into the servlet response and return
 * null.
 */
package com.tormeria.patient.controller.follow;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.manage.HuiRuiManage;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.bo.UpdatePatientFollowTaskBO;
import com.tormeria.patient.pojo.dto.SavePatiFollowTaskResponseDto;
import com.tormeria.patient.pojo.dto.follow.StatisticsFollowDto;
import com.tormeria.patient.pojo.qo.PatientFollowTaskQO;
import com.tormeria.patient.pojo.vo.DrugPurchaseRegVO;
import com.tormeria.patient.pojo.vo.DrugPurchaseVO;
import com.tormeria.patient.pojo.vo.PatientFollowTaskDetailVO;
import com.tormeria.patient.pojo.vo.PatientFollowTaskRegVO;
import com.tormeria.patient.pojo.vo.follow.FinishPatientFollowTaskVO;
import com.tormeria.patient.pojo.vo.follow.FollowAssignDoctorQo;
import com.tormeria.patient.pojo.vo.follow.FollowStatisticsVO;
import com.tormeria.patient.service.IPatientFollowTaskBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 患者回访任务相关接口
 */
@Api(tags = "患者回访任务")
@CrossOrigin
@RequestMapping("/api/patientFollowTask")
@RestController
public class PatientFollowTaskController {

    /**
     * Used only by the save endpoint, which logs each incoming task as JSON.
     */
    private static final Logger log = LoggerFactory.getLogger(PatientFollowTaskController.class);
    /**
     * Turns the raw "token" header into a TokenEntity. Its id becomes the userId or optionUserId
     * the service receives, so the caller's identity always comes from the header and not from the
     * body.
     */
    @Autowired
    TokenUtil tokenUtil;

    /**
     * Every endpoint except pushHuiRui delegates its work to this service. The controller itself
     * holds no state beyond these injected beans.
     */
    @Autowired
    private IPatientFollowTaskBusiness patientFollowTaskBusiness;


    /**
     * Only pushHuiRui calls this manager.
     */
    @Autowired
    private HuiRuiManage huiRuiManage;

    /**
     * 小程序根据条件查询患者回访任务
     *
     * @return BaseResponse<PageInfo < PatientFollowTaskBO>>
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/getAppletPatientFollowTaskList")
    @ApiOperation(value = "小程序端查询患者回访任务列表"
            , notes = "小程序端查询患者回访任务列表")
    public BaseResponse<PageInfo<PatientFollowTaskBO>> getAppletPatientFollowTaskList(@RequestBody @Valid PatientFollowTaskQO patientFollowTaskQO,
                                                                                      BindingResult bindingResult) {
        // getFieldError returns only the first field error, so the client sees one message even
        // when several fields fail. This applet variant reads no token and sets no userId, unlike
        // getPatientFollowTaskList.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // This is the same service method the management list calls. The two endpoints differ only
        // in whether the caller's userId is filled in beforehand.
        PageInfo<PatientFollowTaskBO> baseResponse = patientFollowTaskBusiness.getPatientFollowTasksList(patientFollowTaskQO);
        return BaseResponse.success(baseResponse);
    }


    /**
     * 保存或者修改患者回访任务
     *
     * @return BaseResponse<SavePatiFollowTaskResponseDto>
     */
    @PostMapping("/v1/saveOrUpdatePatientFollowTask")
    @ApiOperation(value = "保存或者修改患者回访任务"
            , notes = "保存或者修改患者回访任务")
    public BaseResponse<SavePatiFollowTaskResponseDto> saveOrUpdatePatientFollowTask(@RequestHeader("token") String token,
                                                                                     @RequestBody @Validated PatientFollowTaskBO patientFollowTaskBO,
                                                                                     BindingResult bindingResult) {
        // The body is logged before the token is resolved, so the logged JSON shows whatever
        // userId the client sent, not the one set below.
        log.info("保存回访任务接口：{}", JSON.toJSONString(patientFollowTaskBO));
        // Setting the id here overwrites any userId supplied in the body. The service therefore
        // always records the token holder as the one saving.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patientFollowTaskBO.setUserId(tokenEntity.getId());
        return BaseResponse.success(patientFollowTaskBusiness.saveOrUpdatePatientFollowTask(patientFollowTaskBO));
    }

    /**
     * Finishes a chronic-disease follow-up. The body is validated first, and the operator id is
     * stored in optionUserId rather than userId.
     */
    @PostMapping("/v1/finishDiseaseFollowTask")
    @ApiOperation(value = "完成慢病回访"
            , notes = "完成慢病回访")
    public BaseResponse<SavePatiFollowTaskResponseDto> finishDiseaseFollowTask(@RequestHeader("token") String token,
                                                                               @RequestBody @Validated FinishPatientFollowTaskVO finishPatientFollowTaskVO,
                                                                               BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        // The token is resolved only after validation passes, so an invalid body is rejected
        // without touching TokenUtil.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        finishPatientFollowTaskVO.setOptionUserId(tokenEntity.getId());
        return BaseResponse.success(patientFollowTaskBusiness.finishDiseaseFollowTask(finishPatientFollowTaskVO));
    }

    /**
     * 小程序查询患者回访任务详情
     *
     * @return BaseResponse<PatientFollowTaskDetailVO>
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/getAppletPatientFollowTaskDetail")
    @ApiOperation(value = "小程序端查询患者回访任务详情"
            , notes = "小程序端查询患者回访任务详情")
    public BaseResponse<PatientFollowTaskDetailVO> getAppletPatientFollowTaskDetail(@RequestParam("patientFollowTaskId") String patientFollowTaskId) {
        // Passes a fixed 30 as the second argument, while the management detail endpoint passes
        // null. What that argument controls is decided inside the service.
        PatientFollowTaskDetailVO baseResponse = patientFollowTaskBusiness.getPatientFollowTaskDetail(patientFollowTaskId, 30);
        return BaseResponse.success(baseResponse);
    }

    /**
     * 管理端根据条件查询患者回访任务
     *
     * @return BaseResponse<PageInfo < PatientFollowTaskBO>>
     */
    @PostMapping("/v1/getPatientFollowTaskList")
    @ApiOperation(value = "管理端查询患者回访任务列表"
            , notes = "管理端查询患者回访任务列表")
    public BaseResponse<PageInfo<PatientFollowTaskBO>> getPatientFollowTaskList(@RequestHeader("token") String token,
                                                                                @RequestBody @Valid PatientFollowTaskQO patientFollowTaskQO,
                                                                                BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Stamping the caller's id here is the only difference from the applet list. Both
        // endpoints call getPatientFollowTasksList with the same QO type.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patientFollowTaskQO.setUserId(tokenEntity.getId());
        PageInfo<PatientFollowTaskBO> baseResponse = patientFollowTaskBusiness.getPatientFollowTasksList(patientFollowTaskQO);
        return BaseResponse.success(baseResponse);
    }

    /**
     * 管理端查询患者回访任务详情
     *
     * @return BaseResponse<PatientFollowTaskDetailVO>
     */
    @OptionAuthProcess("follow-list-view")
    @PostMapping("/v1/getPatientFollowTaskDetail")
    @ApiOperation(value = "管理端查询患者回访任务详情"
            , notes = "管理端查询患者回访任务详情")
    public BaseResponse<PatientFollowTaskDetailVO> getPatientFollowTaskDetail(@RequestBody @Valid PatientFollowTaskRegVO patientFollowTaskRegVO,
                                                                              BindingResult bindingResult) {
        // Unlike the applet detail, which takes the id as a query parameter, this endpoint reads
        // the task id from a validated JSON body.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // A null second argument is what distinguishes the management detail from the applet call,
        // which passes 30.
        PatientFollowTaskDetailVO baseResponse = patientFollowTaskBusiness.getPatientFollowTaskDetail(patientFollowTaskRegVO.getPatientFollowTaskId(), null);
        return BaseResponse.success(baseResponse);
    }

    /**
     * 管理端修改患者回访任务
     *
     * @return BaseResponse<String>
     */
    @PostMapping("/v1/updatePatientFollowTask")
    @ApiOperation(value = "管理端修改患者回访任务"
            , notes = "管理端修改患者回访任务")
    public BaseResponse<String> updatePatientFollowTask(@RequestHeader("token") String token,
                                                        @RequestBody @Validated UpdatePatientFollowTaskBO patientFollowTaskBO) {
        // There is no BindingResult parameter, so a @Validated failure is raised by Spring before
        // this method runs rather than returned as BaseResponse.error. The service's String result
        // is passed back unchanged.
        String baseResponse = patientFollowTaskBusiness.updatePatientFollowTask(patientFollowTaskBO);
        return BaseResponse.success(baseResponse);
    }

    /**
     * 查询购药信息
     */
    @PostMapping("/v1/getPurchaseInfoList")
    @ApiOperation(value = "查询购药信息"
            , notes = "查询购药信息")
    public BaseResponse<List<DrugPurchaseVO>> getPurchaseInfoList(@RequestHeader("token") String token,
                                                                  @RequestBody @Valid DrugPurchaseRegVO drugPurchaseRegVO,
                                                                  BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            // requireNonNull guards against getFieldError returning null when only object-level
            // errors exist. In that case a NullPointerException is thrown instead of returning an
            // error response.
            return BaseResponse.error(Objects.requireNonNull(bindingResult.getFieldError()).getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The arguments go in this order: patientId, day window, caller id from the token, task
        // id, follow type. The caller id is the only one not taken from the body.
        List<DrugPurchaseVO> baseResponse = patientFollowTaskBusiness.getPurchaseInfoList(drugPurchaseRegVO.getPatientId(),
                drugPurchaseRegVO.getDay(), tokenEntity.getId(), drugPurchaseRegVO.getPatientFollowTaskId()
                , drugPurchaseRegVO.getFollowType());
        return BaseResponse.success(baseResponse);
    }

    /**
     * 导出患者回访任务
     */
    @OptionAuthProcess("follow-table-export")
    @PostMapping("/v1/excelPatientFollowTask")
    @ApiOperation(value = "导出患者回访任务数据"
            , notes = "导出患者回访任务数据")
    public BaseResponse excelPatientFollowTask(@RequestHeader("token") String token,
                                               @RequestBody PatientFollowTaskQO patientFollowTaskQO,
                                               HttpServletResponse response) {
        // No validation is done here. The caller id is set so the export runs on the same QO shape
        // as getPatientFollowTaskList.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        patientFollowTaskQO.setUserId(tokenEntity.getId());
        // The service writes the spreadsheet directly to the servlet response, so returning null
        // leaves that output as the whole response body.
        patientFollowTaskBusiness.excelPatientFollowTask(patientFollowTaskQO, response);
        return null;
    }

    /**
     * 回访统计
     */
    @PostMapping("/manage/v1/statisticsFollowStatistics")
    @ApiOperation(value = "回访统计"
            , notes = "回访统计")
    public BaseResponse<StatisticsFollowDto> statisticsFollowStatistics(@RequestHeader("token") String token,
                                                                        @RequestBody FollowStatisticsVO followStatisticsVO,
                                                                        BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The caller id from the token is written onto the statistics filter before the service
        // computes the StatisticsFollowDto.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        followStatisticsVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(patientFollowTaskBusiness.statisticsFollowStatistics(followStatisticsVO));
    }

    /**
     * 导出回访统计
     */
    @OptionAuthProcess("census-data-export")
    @PostMapping("/manage/v1/excelstatisticsFollowStatistics")
    @ApiOperation(value = "导出回访统计"
            , notes = "导出回访统计")
    public BaseResponse excelstatisticsFollowStatistics(@RequestHeader("token") String token, @RequestBody FollowStatisticsVO followStatisticsVO, HttpServletResponse response, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // This mirrors statisticsFollowStatistics, setting the caller id on the same filter, but
        // it streams the result as a file into the response instead of returning it.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        followStatisticsVO.setUserId(tokenEntity.getId());
        patientFollowTaskBusiness.excelstatisticsFollowStatistics(followStatisticsVO, response);
        return null;
    }

    /**
     * Assigns a pharmacist to follow-up tasks. No token is read, so the Qo is forwarded exactly as
     * the client sent it, and the service's Boolean result is wrapped.
     */
    @PostMapping("/manage/v1/assignAccount")
    @ApiOperation(value = "分配药师"
            , notes = "分配药师")
    public BaseResponse<Boolean> assignAccount(@RequestBody FollowAssignDoctorQo followAssignDoctorQo) {
        return BaseResponse.success(patientFollowTaskBusiness.assignAccount(followAssignDoctorQo));
    }

    /**
     * This is the only GET endpoint. The ids string is forwarded unparsed to pushHuiRuiManul,
     * which decides how to split it.
     */
    @GetMapping("/manage/v1/pushHuiRui")
    @ApiOperation(value = "推送辉瑞数据"
            , notes = "推送辉瑞数据")
    public BaseResponse<Boolean> pushHuiRui(@RequestParam("ids") String ids) {
        return BaseResponse.success(huiRuiManage.pushHuiRuiManul(ids));
    }


}
