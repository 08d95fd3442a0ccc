/*
 * Maps a speech recognition callback: task id, text, audio length and message.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 录音文件识别结果回调
 */
@Data
public class WxPushBoundTextBo {
    @ApiModelProperty("识别任务id")
    private String requestId;

    @ApiModelProperty("识别文本")
    private String text;

    /**
     * Audio length in seconds, carried as a String.
     */
    @ApiModelProperty("音频时长(秒)")
    private String audioTime;

    @ApiModelProperty("回调信息")
    private String message;
}
