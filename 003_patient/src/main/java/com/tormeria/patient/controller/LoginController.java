/*
 * Exposes the login endpoints under /api/login and turns each request into a call on
 * ILoginBusiness. Headers carry the channel and the token. The controller copies the channel into
 * the request object, or uses TokenUtil to turn the token into the caller's id, before it
 * delegates. Most handlers wrap the service result with BaseResponse.success. The captcha and
 * auth-info handlers return the service's own BaseResponse unchanged.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.login.LoginResponseDto;
import com.tormeria.patient.pojo.dto.login.VerCodeResponseDto;
import com.tormeria.patient.pojo.dto.wx.WxAppletResponseDto;
import com.tormeria.patient.pojo.vo.login.GetWxOpenIdVO;
import com.tormeria.patient.pojo.vo.login.LoginRequestVO;
import com.tormeria.patient.pojo.vo.login.LogoutRequestVO;
import com.tormeria.patient.service.ILoginBusiness;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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

@Api(tags = "登录接口API")
@RequestMapping("/api/login")
@RestController
public class LoginController {

    /**
     * Every handler here ends in one call on this service.
     */
    @Autowired
    private ILoginBusiness iLoginBusiness;

    /**
     * Resolves the token header to an entity whose id identifies the caller; updateOpenId and
     * logout use it.
     */
    @Autowired
    TokenUtil tokenUtil;

    @PostMapping("/v1/manageLogin")
    @ApiOperation(value = "管理端登录", notes = "管理端登录")
    public BaseResponse<LoginResponseDto> login(
            @RequestHeader("channel") String channel,
            @RequestBody @Validated LoginRequestVO loginRequestVO, BindingResult bindingResult) {
        // 非空校验
        if (bindingResult.hasErrors()) {
            // Only the first field error's message is returned, so a body with several invalid
            // fields reports just one, and the service is not called.
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The channel always comes from the header and overwrites any channel sent in the body.
        loginRequestVO.setChannel(channel);
        return BaseResponse.success(iLoginBusiness.manageLogin(loginRequestVO));
    }

    @PostMapping("/v1/wxPhoneLogin")
    @ApiOperation(value = "微信登录", notes = "微信登录")
    public BaseResponse<LoginResponseDto> wxPhoneLogin(
            @RequestHeader("channel") String channel,
            @RequestBody LoginRequestVO loginRequestVO) {

        // There is no @Validated or BindingResult here, so the body goes to the service without
        // the field checks that manageLogin gets. The channel header is copied in the same way.
        loginRequestVO.setChannel(channel);
        return BaseResponse.success(iLoginBusiness.wxPhoneLogin(loginRequestVO));
    }

    @GetMapping("/v1/updateOpenId")
    @ApiOperation(value = "更新openid", notes = "更新openid")
    public BaseResponse<Object> updateOpenId(@RequestHeader("token") String token,
            @RequestParam(value = "accountNo", required = true) String accountNo,
            @RequestParam(value = "openId", required = true) String openId) {

        // The third argument is the id taken from the token, not from the query. Both query
        // parameters are required, so Spring rejects a request that lacks either one before this
        // runs.
        return BaseResponse.success(iLoginBusiness.updateOpenId(accountNo, openId, tokenUtil.getTokenEntity(token).getId()));
    }

    @PostMapping("/manage/v1/manageLogout")
    @ApiOperation(value = "退出登录", notes = "管理端用户退出登录")
    public BaseResponse<Object> logout(@RequestHeader("channel") String channel,
                                       @RequestHeader("token") String token) {

        // Logout takes no body: the request object is built here from the channel header and the
        // token's id.
        LogoutRequestVO logoutRequestVO = new LogoutRequestVO();
        logoutRequestVO.setChannel(channel);
        logoutRequestVO.setAccountInfoId(tokenUtil.getTokenEntity(token).getId());
        return BaseResponse.success(iLoginBusiness.manageLogout(logoutRequestVO));
    }

    @PostMapping("/v1/verCode")
    @ApiOperation(value = "获取图文验证码", notes = "管理端用户登录获取验证码")
    public BaseResponse<VerCodeResponseDto> verCode(@RequestParam(value = "width", required = false, defaultValue = "100") int width,
                                                    @RequestParam(value = "height", required = false, defaultValue = "40") int height) {

        // The service builds the whole BaseResponse, so it is returned as is. When the parameters
        // are omitted, the size is 100 wide by 40 high.
        return iLoginBusiness.getVerCode(width, height);
    }


    /**
     * This shares the name verCode with the captcha handler but takes a different parameter type.
     * Requests reach it by its route.
     */
    @PostMapping("/v1/getWxOpenId")
    @ApiOperation(value = "获取openId", notes = "获取openId")
    public BaseResponse<WxAppletResponseDto> verCode(@RequestBody GetWxOpenIdVO getWxOpenIdVO) {
        return BaseResponse.success(iLoginBusiness.getWxOpenId(getWxOpenIdVO));
    }

    @PostMapping("manage/v1/authInfo")
    @ApiOperation(value = "获取用户权限", notes = "获取用户权限")
    public BaseResponse<LoginResponseDto> authInfo(@RequestParam(value = "mobilePhone", required = true) String mobilePhone) {
        // Like verCode, this returns the service's response unwrapped, so the service decides
        // between success and error.
        return iLoginBusiness.getAccountAuthInfo(mobilePhone);
    }
}
