/*
 * Binds an applet login reply; session_key keeps the snake case of its JSON key as the field name
 * so that default binding matches it, and errcode is null when the reply has no error code.
 */
package com.tormeria.patient.pojo.dto.wx;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class WxAppletResponseDto {
    @ApiModelProperty(value = "用户唯一标识")
    private String openid;

    @ApiModelProperty(value = "会话密钥")
    private String session_key;

    @ApiModelProperty(value = "开放平台唯一标识")
    private String unionid;

    @ApiModelProperty(value = "错误码")
    private Integer errcode;

    @ApiModelProperty(value = "错误信息")
    private String errmsg;

    @ApiModelProperty(value = "会话id")
    private String sessionId;
}
