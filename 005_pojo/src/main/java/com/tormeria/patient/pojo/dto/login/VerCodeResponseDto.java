/*
 * Returns an image CAPTCHA to the client as a key, a value and the picture encoded as Base64.
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto.login;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "图文验证码返回对象")
public class VerCodeResponseDto {

    @ApiModelProperty(value = "图文验证码key")
    private String verCodeKey;

    @ApiModelProperty(value = "图文验证码value")
    private String verCodeValue;

    @ApiModelProperty(value = "图文验证码base64")
    private String verCodeBase64;

}
