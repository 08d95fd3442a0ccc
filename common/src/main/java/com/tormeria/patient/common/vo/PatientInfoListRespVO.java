/*
 * One Lombok @Data row of a patient list; every field is a String, including the pre-formatted
 * date and the age.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者列表项返回vo
 */
@Data
public class PatientInfoListRespVO {
    @ApiModelProperty("患者id")
    private String patientId;
    @ApiModelProperty("姓名")
    private String name;
    @ApiModelProperty("证件号")
    private String credNo;
    @ApiModelProperty("证件类型")
    private String credTypeCode;
    @ApiModelProperty("性别")
    private String gender;
    @ApiModelProperty("联系电话")
    private String tel;
    /**
     * Named birthDate, while PatientInfoRespVO uses birthdate, so the two responses carry the date
     * under differently cased JSON keys.
     */
    @ApiModelProperty("出生日期 yyyy-MM-dd")
    private String birthDate;
    @ApiModelProperty("年龄")
    private String age;
}
