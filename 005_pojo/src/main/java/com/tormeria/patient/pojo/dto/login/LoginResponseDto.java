/*
 * Carries the result of a login back to the client: the account identity and issued token, the
 * store and brand the account works in, its permission list with the scope type, the password
 * status and the WeChat applet login result. Lombok generates the getters and setters, and the
 * Swagger annotations describe each field in the API docs.
 */
package com.tormeria.patient.pojo.dto.login;

import com.tormeria.patient.pojo.dto.AuthInfoDto;
import com.tormeria.patient.pojo.dto.wx.WxAppletResponseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 *  登录返回对象
 * </p>
 *
 */
@Getter
@Setter
@ApiModel("登录返回对象")
public class LoginResponseDto {

    @ApiModelProperty(value = "账户Id")
    private String accountId;

    @ApiModelProperty(value = "登录名")
    private String loginName;

    @ApiModelProperty(value = "登录Token")
    private String token;

    @ApiModelProperty(value = "登录帐号")
    private String accountNo;

    /**
     * Role ids are held in one String rather than in a list like authInfoDTOS.
     */
    @ApiModelProperty(value = "角色ID")
    private String roleIds;

    @ApiModelProperty(value = "门店id")
    private String storeId;

    @ApiModelProperty(value = "门店名称")
    private String storeName;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "权限列表")
    private List<AuthInfoDto> authInfoDTOS;

    @ApiModelProperty(value = "权限类型  0 全部 1 品牌 2 门店")
    private Integer authType;

    @ApiModelProperty(value = "密码状态 1初始化 2非初始化")
    private Integer pwInitStatus;

    @ApiModelProperty(value = "微信一键登录返回的对象")
    private WxAppletResponseDto wxAppletResponseDto;

    @ApiModelProperty(value = "品牌id")
    private String brandId;
}
