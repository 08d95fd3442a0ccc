/*
 * Request object carrying one patient's identity, contact, address, insurance and archive details,
 * plus the pharmacy store it belongs to. Lombok generates the accessors, equality, toString and
 * both constructors. Only the name, phone and store id carry constraints, and those apply only
 * when bean validation is run on the object.
 */
package com.tormeria.patient.pojo.qo.patient;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes parameters in field declaration order, so reordering or inserting
 * fields changes its signature for any caller using it.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientSplitRequestQo {

    @ApiModelProperty(value = "id")
    private String patientInfoId;

    @ApiModelProperty(value = "患者姓名")
    @NotBlank(message = "患者姓名不能为空")
    private String patientName;

    @ApiModelProperty(value = "患者头像")
    private String patientHeadPortrait;

    @ApiModelProperty(value = "患者职业")
    private String patientJob;

    @ApiModelProperty(value = "患者电话")
    @NotBlank(message = "患者电话不能为空")
    private String patientPhone;

    @ApiModelProperty(value = "患者会员卡号")
    private String patientMemberNo;

    /**
     * Holds the sex as a code; no range check is applied, so values other than 1 or 2, or null,
     * pass through.
     */
    @ApiModelProperty(value = "患者性别1男2女")
    private Integer patientSex;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    @ApiModelProperty(value = "患者生日")
    private String patientBirthday;

    @ApiModelProperty(value = "省")
    private String province;

    @ApiModelProperty(value = "省级code")
    private String provinceCode;

    @ApiModelProperty(value = "市")
    private String city;

    @ApiModelProperty(value = "市级code")
    private String cityCode;

    @ApiModelProperty(value = "区")
    private String district;

    @ApiModelProperty(value = "区域code")
    private String districtCode;

    @ApiModelProperty(value = "详细地址")
    private String detailAddress;

    @ApiModelProperty(value = "社保卡号")
    private String socialSecurityNo;

    /**
     * The list may be null or empty; nothing validates the codes.
     */
    @ApiModelProperty(value = "病种icd编号集合")
    private List<String> icdCodes;

    @ApiModelProperty(value = "建档人")
    private String archivesCreatePerson;

    @ApiModelProperty(value = "修改档案人")
    private String archivesModifyPerson;

    @ApiModelProperty(value = "药房id")
    @NotBlank(message = "药房id不能为空")
    private String storeId;

    @ApiModelProperty(value = "医保类型")
    private String medicalType;

    @ApiModelProperty(value = "医保卡号")
    private String medicalCarCode;

    /**
     * Has no API description, unlike the other fields.
     */
    private String operator;

    @ApiModelProperty(value = "医保所属地")
    private String medicalRegion;

    @ApiModelProperty(value = "会员关系")
    private String memRelationType;

    /**
     * This flag and isCommon are independent, so nothing stops both or neither being set.
     */
    @ApiModelProperty(value = "患者类型：1：dtp")
    private Integer isDtp;

    @ApiModelProperty(value = "患者类型：1:普药")
    private Integer isCommon;

    @ApiModelProperty(value = "患者适应症")
    private String patientIndication;
}
