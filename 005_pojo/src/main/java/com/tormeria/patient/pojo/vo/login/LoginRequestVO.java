/*
 * Holds the credentials and extras a client sends to log in. Account number and password carry
 * @NotBlank, so when the object is validated a null, empty or whitespace-only value is rejected
 * with the given message. The captcha value and key, channel, session id, encrypdata and ivdata
 * have no constraint and may be null. Accessors read and write the fields directly.
 */
package com.tormeria.patient.pojo.vo.login;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * 登录请求参数
 */
@ApiModel(value = "登录请求对象")
public class LoginRequestVO {
    /**
     * 账号
     */
    @NotBlank(message = "账号名不能为空")
    @ApiModelProperty(value = "账号 【必填】", required = true)
    private String accountNo;

    /**
     * 密码
     */
    @NotBlank(message = "密码不能为空")
    @ApiModelProperty(value = "密码 【必填】", required = true)
    private String password;

    /**
     * 图文验证码
     */
    @ApiModelProperty(value = "图文验证码VALUE 【必填】", required = true)
    private String verCodeValue;

    /**
     * 图文验证码唯一标识
     */
    @ApiModelProperty(value = "图文验证码KEY 【必填】", required = true)
    private String verCodeKey;

    /**
     * Carries neither a documentation annotation nor a constraint; null is allowed.
     */
    private String channel;

    @ApiModelProperty(value = "登陆sessionId")
    private String sessionId;

    /**
     * Kept as opaque strings; nothing here decodes them or checks that both arrive together.
     */
    @ApiModelProperty(value = "encrypdata")
    private String encrypdata;

    @ApiModelProperty(value = "ivdata")
    private String ivdata;

    public String getAccountNo() {
        return accountNo;
    }

    public String getPassword() {
        return password;
    }

    public String getVerCodeValue() {
        return verCodeValue;
    }

    public String getVerCodeKey() {
        return verCodeKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getEncrypdata() {
        return encrypdata;
    }

    public String getIvdata() {
        return ivdata;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerCodeValue(String verCodeValue) {
        this.verCodeValue = verCodeValue;
    }

    public void setVerCodeKey(String verCodeKey) {
        this.verCodeKey = verCodeKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEncrypdata(String encrypdata) {
        this.encrypdata = encrypdata;
    }

    public void setIvdata(String ivdata) {
        this.ivdata = ivdata;
    }
}
