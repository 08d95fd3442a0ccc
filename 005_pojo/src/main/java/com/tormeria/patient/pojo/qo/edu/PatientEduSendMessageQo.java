/*
 * Holds the WeChat openId of the recipient, the message template id and the target platform for
 * one message send; Lombok generates the accessors and both constructors.
 */
package com.tormeria.patient.pojo.qo.edu;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientEduSendMessageQo {

    @ApiModelProperty(value = "微信openId")
    private String touser;
    @ApiModelProperty(value = "发送消息模版id")
    private String templateId;
    @ApiModelProperty(value = "平台 1 DTP新特药预约 2 华安会员管理中心小程序 ")
    private Integer platform;
}
