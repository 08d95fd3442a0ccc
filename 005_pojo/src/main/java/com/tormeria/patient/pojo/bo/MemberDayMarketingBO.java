/*
 * Gathers what an SMS send needs: patient ids, theme, template content, variable names and a test
 * mobile, plus userId and storeId.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field here.
 */
@Data
public class MemberDayMarketingBO {
    /**
     * 发送的患者id
     */
    @ApiModelProperty(value = "发送的患者id")
    private List<String> patientIds;
    /**
     * 短信主题
     */
    @ApiModelProperty(value = "短信主题")
    private String smsTheme;
    /**
     * 发送内容
     */
    @ApiModelProperty(value = "发送内容")
    private String smsTemplateContent;
    /**
     * 变量名称
     */
    @ApiModelProperty(value = "变量名称")
    private String smsConditionNames;
    /**
     * 测试手机号
     */
    @ApiModelProperty(value = "测试手机号")
    private String testMobile;

    private String userId;

    private String storeId;

}
