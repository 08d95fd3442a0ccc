/*
 * Maps a call API reply: a success flag, a message and the returned call id.
 */
package com.tormeria.patient.pojo.bo.callcenter;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 云呼叫接口的应答
 */
@Data
public class ResponseData {
    /**
     * Primitive boolean, so it is false when the reply omits it; Lombok names its getter
     * isSuccess.
     */
    @ApiModelProperty("是否成功")
    private boolean success;

    @ApiModelProperty("返回信息")
    private String msg;

    @ApiModelProperty("返回数据")
    private CallInfo data;

    /**
     * Holds only the call id.
     */
    @Data
    public static class CallInfo {
        @ApiModelProperty("呼叫id")
        private String callSid;
    }
}
