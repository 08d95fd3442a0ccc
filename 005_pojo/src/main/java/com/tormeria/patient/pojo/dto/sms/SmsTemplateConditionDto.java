/*
 * Filter for a paged SMS template list by login user, brand and theme; the brand id is called
 * pharmaceuticalId here.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SmsTemplateConditionDto {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("品牌id")
    private String pharmaceuticalId;

    @ApiModelProperty("短信主题")
    private String smsTheme;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
