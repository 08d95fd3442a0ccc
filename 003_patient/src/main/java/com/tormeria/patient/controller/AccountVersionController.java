/*
 * Exposes two POST endpoints under /api/version: one fetches a user's applet version info and one
 * marks it as read. Both resolve the caller from the token header, set that id as userId on the
 * AppletVersionVO body, and pass the body to IAccountVersionBusiness, wrapping the result in
 * BaseResponse. Neither body is validated.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.AppletVersionDto;
import com.tormeria.patient.pojo.vo.AppletVersionVO;
import com.tormeria.patient.service.IAccountVersionBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户版本 前端控制器
 * </p>
 */
@Api(tags = "用户版本")
@RequestMapping("/api/version")
@RestController
public class AccountVersionController  {

    @Autowired
    private IAccountVersionBusiness iAccountVersionBusiness;

    @Autowired
    TokenUtil tokenUtil;

    @PostMapping("/manage/v1/getAccountVersion")
    @ApiOperation(value = "获取用户版本信息", notes = "获取用户版本信息")
    public BaseResponse<AppletVersionDto> getAccountVersion(@RequestHeader("token") String token,@RequestBody AppletVersionVO appletVersionVO) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The token id replaces any userId the body carried, so the lookup covers only the caller.
        appletVersionVO.setUserId(tokenEntity.getId());
        return BaseResponse.success( iAccountVersionBusiness.getAccountVersion(appletVersionVO));
    }

    @PostMapping("/manage/v1/readAccountVersion")
    @ApiOperation(value = "用户版本信息已读", notes = "用户版本信息已读")
    public BaseResponse<Integer> readAccountVersion(@RequestHeader("token") String token,@RequestBody AppletVersionVO appletVersionVO) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The read mark is recorded for the token's user, and the service's Integer result is
        // returned inside BaseResponse.
        appletVersionVO.setUserId(tokenEntity.getId());
        return BaseResponse.success( iAccountVersionBusiness.readAccountVersion(appletVersionVO));
    }

}
