/*
 * Full patient detail sent back as Strings only; the birth date is text, and age is a separate
 * String rather than computed from it on read. Nearly every field mirrors a field of
 * SavePatientInfoReqVo, but some names differ from PsPatientEntity.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者详情返回vo
 */
@Data
public class PatientInfoRespVO {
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
    /**
     * Spelled birthdate, while PatientInfoListRespVO uses birthDate, so clients reading both see
     * two JSON keys.
     */
    @ApiModelProperty("出生日期 yyyy-MM-dd")
    private String birthdate;
    @ApiModelProperty("年龄")
    private String age;
    /**
     * Named nation, while PsPatientEntity has nationCode, so a copy that matches properties by
     * name leaves it null.
     */
    @ApiModelProperty("民族")
    private String nation;
    @ApiModelProperty("职业")
    private String occupationCode;
    @ApiModelProperty("省")
    private String provinceCode;
    @ApiModelProperty("市")
    private String cityCode;
    @ApiModelProperty("区")
    private String cityAreaCode;
    @ApiModelProperty("详细地址")
    private String detailAddress;
    /**
     * PsPatientEntity and PatientInfoListRespVO call the phone tel, so copying by property name
     * does not fill contactMobile.
     */
    @ApiModelProperty("联系电话")
    private String contactMobile;
    @ApiModelProperty("注册来源")
    private String registerSource;
}
