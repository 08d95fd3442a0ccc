/*
 * Binds the code and msg of a reply from an outside order interface; code is a String, so callers
 * compare it as text.
 */
package com.tormeria.patient.pojo.dto.order.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 美零接口的应答
 */
@Data
public class MLResponseDto {
    @ApiModelProperty("返回码")
    private String code;

    @ApiModelProperty("返回信息")
    private String msg;
}
