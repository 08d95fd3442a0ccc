/*
 * Carries the single login code sent by a mini-program client.
 */
package com.tormeria.patient.pojo.vo.login;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetWxOpenIdVO {
    @ApiModelProperty(value = "小程序登录code")
    private String jsCode;
}
