/*
 * Serializable query object pairing a call session id with a recording id.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class CallRecordingQO implements Serializable {
    @ApiModelProperty("通话id")
    private String sessionId;

    @ApiModelProperty("录音id")
    private String recordId;
}
