/*
 * Declares login and account operations for the management platform and the WeChat mini-program:
 * password and phone login, logout, openId lookup and update, verification codes, an account
 * check, and bulk import of person records with failure and template downloads. The void download
 * methods deliver their output only through the HttpServletResponse they are given.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.ImportPersonManageDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.login.LoginResponseDto;
import com.tormeria.patient.pojo.dto.login.VerCodeResponseDto;
import com.tormeria.patient.pojo.dto.wx.WxAppletResponseDto;
import com.tormeria.patient.pojo.vo.login.GetWxOpenIdVO;
import com.tormeria.patient.pojo.vo.login.LoginRequestVO;
import com.tormeria.patient.pojo.vo.login.LogoutRequestVO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 管理平台登录接口服务接口
 */
public interface ILoginBusiness {


    /**
     * 管理平台登录接口
     * @param loginRequestVO
     * @return
     */
    LoginResponseDto manageLogin(LoginRequestVO loginRequestVO);


    /**
     * 获取账号密码由金山云解密信息
     * @return
     */
    BaseResponse<LoginResponseDto> getAccountAuthInfo(String account);


    /**
     * 小程序手机登录接口
     * @param loginRequestVO
     * @return
     */
    LoginResponseDto wxPhoneLogin(LoginRequestVO loginRequestVO);

    /**
     * 管理平台退出登录
     * @param logoutRequestVO
     * @return
     */
    Integer manageLogout(LogoutRequestVO logoutRequestVO);

    /**
     * 获取微信的openId
     * @param getWxOpenIdVO
     * @return
     */
    WxAppletResponseDto getWxOpenId(GetWxOpenIdVO getWxOpenIdVO);

    /**
     * Both selectors are plain ints with no declared range; the accepted values are set by the
     * implementation.
     */
    BaseResponse<VerCodeResponseDto> getVerCode(int type, int mobileType);

    Integer checkAccountUser(String userId);

    /**
     * Receives the already parsed rows, the acting user id and the response, and returns an
     * ImportColdChainDto as its result.
     */
    ImportColdChainDto importPersonManage(List<ImportPersonManageDto> personManageDtoList,String userId,HttpServletResponse response);

    void downloadFailPersonManage(String id, HttpServletResponse response);

    void downloadPersonManageTemplate(HttpServletResponse response) ;

    /**
     * Returns Object, so the caller must know the concrete type; the operator is passed apart from
     * the account being changed.
     */
    Object updateOpenId(String accountNo, String openId, String operator);
}
