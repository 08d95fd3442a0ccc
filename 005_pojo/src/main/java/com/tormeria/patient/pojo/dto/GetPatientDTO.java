/*
 * Flat carrier for one patient's lookup data: identity, phone, sex, diagnoses as combined ICD code
 * and name strings, address, age and home store. Lombok generates accessors, equals, hashCode and
 * toString over all fields.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class GetPatientDTO {


    private Integer id;
    @ApiModelProperty("患者id")
    private String patientInfoId;
    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者电话")
    private String patientPhone;
    @ApiModelProperty("患者身份证号")
    private String patientIdCard;
    @ApiModelProperty("患者性别1男2女")
    private Integer patientSex;
    @ApiModelProperty("病种icd编号集合")
    private String icdCodes;
    @ApiModelProperty("病种icd名称集合")
    private String icdNames;
    @ApiModelProperty("详细地址")
    private String detailAddress;
    @ApiModelProperty("患者年龄")
    private String age;
    @ApiModelProperty("患者门店编码")
    private String patientStoreCode;
    @ApiModelProperty("患者门店id")
    private String patientStoreId;
    @ApiModelProperty("患者门店名称")
    private String patientStoreName;
    /**
     * The birthday is kept as text, so no date format is applied when it is serialized.
     */
    private String patientBirthday;
}
