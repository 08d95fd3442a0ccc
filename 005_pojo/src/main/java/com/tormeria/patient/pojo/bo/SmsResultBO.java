/*
 * Maps only the return code, as a String, from the push response.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 短信推送接口的返回
 */
@Data
public class SmsResultBO {
    @ApiModelProperty("返回码")
    private String code;
}
