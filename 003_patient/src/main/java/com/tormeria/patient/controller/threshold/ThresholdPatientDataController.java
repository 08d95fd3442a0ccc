/*
 * Serves patient chronic-disease indicator records through POST endpoints for the mini-program and
 * management sides, plus a GET delete by record id. Every body-taking handler keeps the same
 * order: Bean Validation of the query or business object, an early error response built from the
 * first field error, then one call into IThresholdPatientDataBusiness whose result is wrapped in a
 * success response. The two management queries also resolve the caller from the token header
 * through TokenUtil and write that user id into the query object before the business call,
 * replacing any id sent in the body.
 */
package com.tormeria.patient.controller.threshold;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.ThresholdPatientDataBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.SaveThresholdPatientDataResponseDto;
import com.tormeria.patient.pojo.qo.ThresholdPatientDataQO;
import com.tormeria.patient.pojo.vo.threshold.ThresholdPatientDataDetailVO;
import com.tormeria.patient.pojo.vo.threshold.ThresholdPatientDataVO;
import com.tormeria.patient.service.IThresholdPatientDataBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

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
 * @Description 患者慢病指标记录
 */
@Api(tags = "患者慢病指标记录")
@CrossOrigin
@RequestMapping("/api/thresholdPatientData")
@RestController
public class ThresholdPatientDataController {

    /**
     * Turns the raw token header into a TokenEntity; only the two management queries use it.
     */
    @Autowired
    TokenUtil tokenUtil;

    /**
     * Holds all query, save and delete logic; the controller only validates, adjusts the query
     * object and wraps results.
     */
    @Autowired
    IThresholdPatientDataBusiness thresholdPatientDataBusiness;

    /**
     * The read endpoints carry an empty OptionAuthProcess value, the save endpoint a named one,
     * and the last two handlers none at all.
     */
    @OptionAuthProcess(value = "")
    @PostMapping("/v1/getAppletLastThresholdPatientData")
    @ApiOperation(value = "小程序端查询患者慢病指标最新列表", notes = "小程序端查询患者慢病指标最新列表")
    public BaseResponse<List<ThresholdPatientDataVO>> getAppletLastThresholdPatientData(@RequestBody @Valid ThresholdPatientDataQO thresholdPatientDataQO,
                                                                                        BindingResult bindingResult) {
        // BindingResult must directly follow the validated body parameter; that placement makes
        // Spring pass validation failures to this check instead of throwing before the method
        // runs.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        List<ThresholdPatientDataVO> baseResponse = thresholdPatientDataBusiness.getAppletLastThresholdPatientData(thresholdPatientDataQO);
        return BaseResponse.success(baseResponse);
    }


    @OptionAuthProcess(value = "")
    @PostMapping("/v1/getAppletThresholdPatientData")
    @ApiOperation(value = "小程序端查询患者某一项慢病指标", notes = "小程序端查询患者某一项慢病指标")
    public BaseResponse<ThresholdPatientDataVO> getAppletThresholdPatientData(@RequestBody @Valid ThresholdPatientDataQO thresholdPatientDataQO,
                                                                              BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Unlike the list endpoints, this returns a single ThresholdPatientDataVO for the query.
        ThresholdPatientDataVO baseResponse = thresholdPatientDataBusiness.getAppletThresholdPatientData(thresholdPatientDataQO);
        return BaseResponse.success(baseResponse);
    }

    @OptionAuthProcess(value = "follow-edit-action")
    @PostMapping("/v1/saveOrUpdateThresholdPatientData")
    @ApiOperation(value = "保存或者修改患者慢病指标信息", notes = "保存或者修改患者慢病指标信息")
    public BaseResponse<SaveThresholdPatientDataResponseDto> saveOrUpdateThresholdPatientData(@RequestBody @Validated ThresholdPatientDataBO thresholdPatientDataBO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Whether the record is saved or updated is decided in the business layer; its response
        // DTO is wrapped unchanged.
        return BaseResponse.success(thresholdPatientDataBusiness.saveOrUpdateThresholdPatientData(thresholdPatientDataBO));
    }

    @OptionAuthProcess(value = "")
    @PostMapping("/v1/getAppletThresholdPatientDataList")
    @ApiOperation(value = "小程序端查询患者慢病指标全部列表", notes = "小程序端查询患者慢病指标全部列表")
    public BaseResponse<ThresholdPatientDataDetailVO> getAppletThresholdPatientDataList(@RequestBody @Valid ThresholdPatientDataQO thresholdPatientDataQO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Calls getThresholdPatientDatumList and returns its single detail object rather than a
        // list.
        ThresholdPatientDataDetailVO baseResponse = thresholdPatientDataBusiness.getThresholdPatientDatumList(thresholdPatientDataQO);
        return BaseResponse.success(baseResponse);
    }


    @OptionAuthProcess(value = "")
    @PostMapping("/v1/getAppletThresholdPatientExceptionalDataList")
    @ApiOperation(value = "小程序端查询所有患者异常慢病指标", notes = "小程序端查询所有患者异常慢病指标")
    public BaseResponse<PageInfo<ThresholdPatientDataBO>> getAppletThresholdPatientExceptionalDataList(@RequestBody @Valid ThresholdPatientDataQO thresholdPatientDataQO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Returned as PageHelper's PageInfo, which carries the page of records together with its
        // paging totals.
        PageInfo<ThresholdPatientDataBO> baseResponse = thresholdPatientDataBusiness.getThresholdPatientExceptionalDataList(thresholdPatientDataQO);
        return BaseResponse.success(baseResponse);
    }


    @OptionAuthProcess(value = "")
    @PostMapping("/v1/getManageThresholdPatientDataList")
    @ApiOperation(value = "管理端查询患者所有慢病指标记录", notes = "管理端查询患者所有慢病指标记录")
    public BaseResponse<PageInfo<ThresholdPatientDataBO>> getManageThresholdPatientDataList(@RequestHeader("token") String token, @RequestBody @Valid ThresholdPatientDataQO thresholdPatientDataQO, BindingResult bindingResult) {
        // Validation runs before the token is resolved, so a malformed body is rejected without a
        // token lookup.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The token header is required by @RequestHeader's default, so a request without it fails
        // before this method runs.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites any userId sent in the body with the id from the token, so the business query
        // always receives the id TokenUtil resolves.
        thresholdPatientDataQO.setUserId(tokenEntity.getId());
        PageInfo<ThresholdPatientDataBO> baseResponse = thresholdPatientDataBusiness.getManageThresholdPatientDataList(thresholdPatientDataQO);
        return BaseResponse.success(baseResponse);
    }

    @PostMapping("/v1/getThresholdPatientDataList")
    @ApiOperation(value = "管理端查询患者所有慢病指标记录", notes = "管理端查询患者所有慢病指标记录")
    public BaseResponse<List<ThresholdPatientDataBO>> getThresholdPatientDataList(@RequestHeader("token") String token, @RequestBody @Valid ThresholdPatientDataQO thresholdPatientDataQO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        thresholdPatientDataQO.setUserId(tokenEntity.getId());
        // Same token step as the paged management query, but the business layer returns a plain
        // list with no paging wrapper.
        List<ThresholdPatientDataBO> baseResponse = thresholdPatientDataBusiness.getThresholdPatientDataList(thresholdPatientDataQO);
        return BaseResponse.success(baseResponse);
    }


    @GetMapping("/v1/deleteThresholdPatientData")
    @ApiOperation(value = "删除患者检测记录", notes = "删除患者检测记录")
    public BaseResponse<Integer> deleteThresholdPatientData(@RequestParam("thresholdId") String thresholdId) {
        // The id comes from the thresholdId query parameter; with no body there is no validation
        // step, and the business layer's Integer result is returned as is.
        return BaseResponse.success(thresholdPatientDataBusiness.deleteThresholdPatientDataById(thresholdId));
    }


}
