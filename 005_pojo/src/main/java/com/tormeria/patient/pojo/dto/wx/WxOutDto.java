/*
 * Reply with a code and a message; both constructors exist, so the reply can be built empty and
 * filled later or built at once as new WxOutDto(0, message).
 */
package com.tormeria.patient.pojo.dto.wx;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 语音识别回调的应答
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WxOutDto {
    @ApiModelProperty("返回码 0 成功")
    private Integer code;

    @ApiModelProperty("返回信息")
    private String message;
}
