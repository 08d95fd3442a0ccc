/*
 * Carries the account id and channel sent to log out. Only the id is constrained, and a validator
 * rejects it when it is null, empty or whitespace-only.
 */
package com.tormeria.patient.pojo.vo.login;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * 登出请求对象
 */
@ApiModel(value = "登出请求对象")
public class LogoutRequestVO {
    /**
     * 账号id
     */
    @ApiModelProperty(value = "账号ID【必填】")
    @NotBlank(message = "账号ID不能为空")
    private String accountInfoId;

    /**
     * Optional and unchecked; null passes validation.
     */
    private String channel;

    public String getAccountInfoId() {
        return accountInfoId;
    }

    public String getChannel() {
        return channel;
    }

    public void setAccountInfoId(String accountInfoId) {
        this.accountInfoId = accountInfoId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
