/*
 * Holds one SMS template: number, theme, content, the logged-in user's id, and its variable
 * conditions, with Lombok generating accessors, equality and toString.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.util.List;

@Data
@ToString
public class SmsTemplateRecordVo {

    @ApiModelProperty(name="模版编号")
    private String templateNo;

    @ApiModelProperty(name="短信主题")
    private String smsTheme;

    @ApiModelProperty(name="模版内容")
    private String templateContent;

    /**
     * The variable conditions are kept as this list and also as the single string below; no code
     * here keeps the two in step.
     */
    @ApiModelProperty("模版变量条件")
    private  List<String> smsConditions;

    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("变量条件")
    private  String conditions;

    @ApiModelProperty("变量名称")
    private String smsConditionNames;
}
