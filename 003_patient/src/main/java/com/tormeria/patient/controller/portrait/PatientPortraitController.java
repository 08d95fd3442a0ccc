/*
 * Exposes the member portrait HTTP API: reading and updating the rule configuration, line and pie
 * trend data, list and total statistics, a detail query and several exports. Most endpoints
 * resolve the caller from the token header through TokenUtil and write that id into the query
 * object as userId before delegating to IPatientPortraitService, so any userId sent in the body is
 * overwritten. queryPortraitDetail and the two detail exports do not read a token, so their query
 * reaches the service without a user id set here. Export endpoints hand the raw servlet response
 * to the service and then return an empty success body.
 */
package com.tormeria.patient.controller.portrait;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryDetailQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryListQo;
import com.tormeria.patient.pojo.qo.portrait.MemberQueryRuleQo;
import com.tormeria.patient.pojo.qo.portrait.MemberUpdateRuleQo;
import com.tormeria.patient.pojo.vo.portrait.MemberQueryRuleVo;
import com.tormeria.patient.service.portrait.IPatientPortraitService;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户画像
 *
 */
@Api(tags = "用户画像API")
@RequestMapping("/api/patient/portrait")
@RestController
public class PatientPortraitController {
    /**
     * Turns the token header into a TokenEntity; only its id is used in this controller.
     */
    @Resource
    private TokenUtil tokenUtil;
    /**
     * Performs all portrait queries, updates and exports; each endpoint here is a thin
     * pass-through to one of its methods.
     */
    @Resource
    private IPatientPortraitService iPatientPortraitService;

    @ApiOperation(value = "获取用户画像配置")
    @PostMapping("/queryRuleConfig")
    public BaseResponse<MemberQueryRuleVo> queryRuleConfig(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryRuleQo conditionDto) {
        // The token is resolved first so that, when the service reads the query, it carries the
        // caller's id rather than any userId sent in the body.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientPortraitService.queryRuleConfig(conditionDto));
    }

    @ApiOperation(value = "更新用户画像配置")
    @PostMapping("/updateRuleConfig")
    public BaseResponse<Boolean> updateRuleConfig(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberUpdateRuleQo conditionDto) {
        // Same token-to-userId step as queryRuleConfig; the Boolean from the service becomes the
        // success payload.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientPortraitService.updateRuleConfig(conditionDto));
    }

    @ApiOperation(value = "获取用户画像趋势图折线图数据")
    @PostMapping("/queryPortraitLineTrend")
    public BaseResponse<Object> queryPortraitLineTrend(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryListQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // The line-trend endpoint delegates to queryPortraitTrend. The pie endpoint below takes
        // the same MemberQueryListQo type and differs only in the service method it calls.
        return BaseResponse.success(iPatientPortraitService.queryPortraitTrend(conditionDto));
    }

    @ApiOperation(value = "获取用户画像趋势图饼状数据")
    @PostMapping("/queryPortraitPieTrend")
    public BaseResponse<Object> queryPortraitPieTrend(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryListQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientPortraitService.queryPortraitPieTrend(conditionDto));
    }

    /**
     * The list, totals and the three list exports all take MemberQueryListQo and set userId from
     * the token in the same way.
     */
    @ApiOperation(value = "用户画像-列表数据查询")
    @PostMapping("/queryPortraitList")
    public BaseResponse<Object> queryPortraitList(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryListQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientPortraitService.queryPortraitList(conditionDto));
    }

    @ApiOperation(value = "用户画像-统计数据")
    @PostMapping("/queryPortraitTotal")
    public BaseResponse<Object> queryPortraitTotal(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryListQo conditionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientPortraitService.queryPortraitTotal(conditionDto));
    }

    @ApiOperation(value = "用户画像-列表详情接口")
    @PostMapping("/queryPortraitDetail")
    public BaseResponse<Object> queryPortraitDetail(@RequestBody @Validated MemberQueryDetailQo conditionDto) {
        // Unlike the list endpoints, this one takes no token header, so after validation the
        // detail query is passed to the service exactly as the client sent it.
        return BaseResponse.success(iPatientPortraitService.queryPortraitDetail(conditionDto));
    }

    @ApiOperation(value = "用户画像-列表详情接口导出")
    @PostMapping("/downloadPortraitDetail")
    public BaseResponse<Void> downloadPortraitDetail(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryDetailQo conditionDto, HttpServletResponse response) {
        // The token header is required by the mapping but never read here; the query goes to the
        // service together with the servlet response.
        iPatientPortraitService.downloadPortraitDetail(conditionDto, response);
        // Returned after the service call, with no data added to the body.
        return BaseResponse.success();
    }

    @ApiOperation(value = "用户画像-按活跃度列表数据查询导出")
    @PostMapping("/downloadPortraitListByAct")
    public BaseResponse<Void> downloadPortraitListByAct(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryListQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // Exports by activity; the ByDeg and ByRmf endpoints below repeat this flow and differ
        // only in the service method they call.
        iPatientPortraitService.downloadPortraitListByAct(conditionDto, response);
        return BaseResponse.success();
    }

    @ApiOperation(value = "用户画像-按贡献度列表数据查询导出")
    @PostMapping("/downloadPortraitListByDeg")
    public BaseResponse<Void> downloadPortraitListByDeg(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryListQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        iPatientPortraitService.downloadPortraitListByDeg(conditionDto, response);
        return BaseResponse.success();
    }

    @ApiOperation(value = "用户画像-按rmf列表数据查询导出")
    @PostMapping("/downloadPortraitListByRmf")
    public BaseResponse<Void> downloadPortraitListByRmf(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryListQo conditionDto, HttpServletResponse response) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        iPatientPortraitService.downloadPortraitListByRmf(conditionDto, response);
        return BaseResponse.success();
    }

    @ApiOperation(value = "用户画像-按活跃度列表详情数据导出")
    @PostMapping("/downloadPortraitListDetail")
    public BaseResponse<Void> downloadPortraitListDetail(@RequestHeader(value = "token") String token, @RequestBody @Validated MemberQueryDetailQo conditionDto, HttpServletResponse response) {
        // As in downloadPortraitDetail, the token is accepted but not used, so no userId is set on
        // this MemberQueryDetailQo.
        iPatientPortraitService.downloadPortraitListDetail(conditionDto, response);
        return BaseResponse.success();
    }
}
