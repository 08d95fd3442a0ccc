/*
 * Binds one sub-account from the SMS platform, including its login password and the appKey and
 * appSecret pair, so instances carry credentials.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 短信平台子账号信息
 */
@Data
public class SmsSubAccountDto {
    @ApiModelProperty("用户名(品牌code)")
    private String username;

    @ApiModelProperty("企业名称")
    private String corp;

    @ApiModelProperty("手机号")
    private String mobile;

    @ApiModelProperty("密码")
    private String password;

    @ApiModelProperty("appKey")
    private String appKey;

    @ApiModelProperty("appSecret")
    private String appSecret;

    /**
     * status, created and modified are raw strings from the platform; no date or code parsing
     * happens here.
     */
    @ApiModelProperty("状态")
    private String status;

    @ApiModelProperty("创建时间")
    private String created;

    @ApiModelProperty("修改时间")
    private String modified;
}
