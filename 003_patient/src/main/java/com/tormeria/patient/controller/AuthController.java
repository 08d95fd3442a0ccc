/*
 * Serves authority queries under /api/auth: the data-authority base list for the calling user, and
 * the full authority info list for a role request. getDataAuthBaseList validates its body, stamps
 * the token's user id on it and delegates to IUserDataAuthsBusiness. getAllAuthList passes its
 * RoleDetailReqVO to IAuthInfoBusiness as received. Both wrap the service result in
 * BaseResponse.success.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.AuthInfoDto;
import com.tormeria.patient.pojo.dto.data.auth.DataAuthBaseListDto;
import com.tormeria.patient.pojo.vo.data.auth.GetDataAuthBaseListRequestVO;
import com.tormeria.patient.pojo.vo.role.RoleDetailReqVO;
import com.tormeria.patient.service.IAuthInfoBusiness;
import com.tormeria.patient.service.IUserDataAuthsBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 权限接口 包含用户数据权限和功能权限的查询
 * </p>
 */
@Api(tags = "权限接口API")
@RequestMapping("/api/auth")
@RestController
public class AuthController  {
    /**
     * Backs getAllAuthList only.
     */
    @Autowired
    private IAuthInfoBusiness iAuthInfoBusiness;

    /**
     * Backs getDataAuthBaseList only.
     */
    @Autowired
    private IUserDataAuthsBusiness iUserDataAuthsBusiness;

    @Autowired
    TokenUtil tokenUtil;

    @PostMapping("/manage/v1/getDataAuthBaseList")
    @ApiOperation(value = "获取数据权限基本列表", notes = "获取数据权限基本列表")
    public BaseResponse<List<DataAuthBaseListDto>> getDataAuthBaseList(@RequestHeader("token") String token, @RequestBody @Validated GetDataAuthBaseListRequestVO getAuthByIsDefaultsReqVO,
                                                                       BindingResult bindingResult) {
        // A failed bean validation returns the first field error's default message before the
        // token is resolved.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The userId comes from the token and overrides any value sent in the body.
        getAuthByIsDefaultsReqVO .setUserId(tokenEntity.getId());
        return BaseResponse.success(iUserDataAuthsBusiness.getDataAuthBaseList(getAuthByIsDefaultsReqVO));
    }

    @PostMapping("/manage/v1/getAllAuthList")
    @ApiOperation(value = "获取数据权限基本列表", notes = "获取数据权限基本列表")
    public BaseResponse<List<AuthInfoDto>> getAllAuthList(@RequestHeader("token") String token, @RequestBody RoleDetailReqVO reqVO) {
        tokenUtil.getTokenEntity(token);
        // reqVO reaches the service as received, with no caller id attached.
        return BaseResponse.success( iAuthInfoBusiness.getAllAuthInfo(reqVO));
    }

}
