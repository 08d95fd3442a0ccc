/*
 * Pairs a user id with the applet version that user has in use.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AppletVersionVO {
    @ApiModelProperty(value = "使用版本")
    private String useVersion;
    @ApiModelProperty(value = "用户id")
    private String userId;
}
