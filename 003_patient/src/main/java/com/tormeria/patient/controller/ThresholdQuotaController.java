/*
 * Exposes endpoints under /api/thresholdQuota for configuring test items: changing whether items
 * are shown and their order, listing items for the user in the token, and listing items by query.
 * Requests go to the concrete ThresholdQuotaBusiness class, injected with @Resource, and the token
 * is read only by the user-specific list.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.ThresholdQuotaBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.ThresholdQuotaListDto;
import com.tormeria.patient.pojo.qo.ThresholdQuotaQO;
import com.tormeria.patient.pojo.vo.UpdateThresholdQuotaVo;
import com.tormeria.patient.service.impl.ThresholdQuotaBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 检测项配置Controller
 *
 */
@RestController
@Api(tags = "检测项配置API")
@RequestMapping(value = "/api/thresholdQuota")
public class ThresholdQuotaController {
    @Resource
    private ThresholdQuotaBusiness thresholdQuotaBusiness;

    @Resource
    TokenUtil tokenUtil;

    /**
     * 选中/改变顺序
     * @param updateThresholdQuotaVo
     * @return
     */
    @ApiOperation(value = "选中/改变顺序")
    @PostMapping("/updateShowOrSort")
    public BaseResponse<String> updateShowOrSort(@RequestBody @Validated UpdateThresholdQuotaVo updateThresholdQuotaVo) {
        // @Validated with no BindingResult means a constraint failure makes Spring throw before
        // this call; the business layer builds the success or error response.
        return thresholdQuotaBusiness.updateShowOrSort(updateThresholdQuotaVo);
    }

    /*
     * @Description: 管理端检测项目列表
     */
    @ApiOperation("管理端检测项列表")
    @PostMapping("/thresholdQuotaList")
    public BaseResponse<List<ThresholdQuotaListDto>> thresholdQuotaList(@RequestHeader(value = "token") String token) {
        // The user id comes only from the resolved token, so the list is scoped to the caller and
        // no body is read.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String userId = tokenEntity.getId();
        return thresholdQuotaBusiness.thresholdQuotaList(userId);
    }

    /**
     * 检测项目列表
     *
     * @param thresholdQuotaQO
     * @return
     */
    @ApiOperation(value = "获取检测项目列表")
    @PostMapping("/getThresholdQuotaList")
    public BaseResponse<List<ThresholdQuotaBO>> getThresholdQuotaList(@RequestBody ThresholdQuotaQO thresholdQuotaQO) {

        // This body is not validated, and the business result is wrapped in success here, unlike
        // the other two endpoints.
        return BaseResponse.success(thresholdQuotaBusiness.getThresholdQuotaList(thresholdQuotaQO));
    }

}
