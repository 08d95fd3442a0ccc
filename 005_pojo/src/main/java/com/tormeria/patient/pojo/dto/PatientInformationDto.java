/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for these patient
 * fields; unlike PatientInfoDto, age is held as text.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PatientInformationDto {

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 年龄
     */
    @ApiModelProperty(value = "年龄")
    private String age;

    /**
     * 患者性别1男2女
     */
    @ApiModelProperty(value = "患者性别1男2女")
    private Integer patientSex;

    /**
     * 患者电话
     */
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    /**
     * 患者身份证号
     */
    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    /**
     * Carries no ApiModelProperty, so Swagger shows it with no description.
     */
    private String patientBirthday;

}
