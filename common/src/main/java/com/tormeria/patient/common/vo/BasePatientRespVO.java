/*
 * Lombok @Data response with Swagger descriptions; every field is a String, so age is sent as
 * finished text with its unit, not as a number.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者基本信息返回vo
 */
@Data
public class BasePatientRespVO {
    @ApiModelProperty("患者id")
    private String patientId;
    @ApiModelProperty("姓名")
    private String name;
    @ApiModelProperty("性别")
    private String gender;
    @ApiModelProperty("年龄, 如 2岁/5月/12天")
    private String age;
    @ApiModelProperty("联系电话")
    private String contactMobile;
}
