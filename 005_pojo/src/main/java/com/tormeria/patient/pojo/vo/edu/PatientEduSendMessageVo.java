/*
 * Field names match the reply's JSON keys exactly, so Jackson binds them without renaming
 * annotations.
 */
package com.tormeria.patient.pojo.vo.edu;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Reply of the WeChat subscribe-message send call.
 */
@Data
public class PatientEduSendMessageVo {
    @ApiModelProperty(value = "错误码")
    private Integer errcode;
    @ApiModelProperty(value = "错误信息")
    private String errmsg;
    @ApiModelProperty(value = "消息id")
    private Long msgid;
}
