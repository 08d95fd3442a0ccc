/*
 * Body for changing one patient's basic data within a hospital and app. Identity and gender use
 * @NotBlank, which rejects null, "" and "  ". The coded address and contact fields use @NotNull,
 * which rejects only null. The birth date must be yyyy-MM-dd.
 */
package com.tormeria.patient.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 修改患者基本信息请求vo; every field but detailAddress is compared with the stored one, so all are required.
 */
@Data
public class UpdatePatientInfoReqVO {
    @ApiModelProperty("患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;
    @ApiModelProperty("医院id")
    @NotBlank(message = "医院id不能为空")
    private String hospitalId;
    @ApiModelProperty("应用code")
    @NotBlank(message = "应用code不能为空")
    private String appCode;
    @ApiModelProperty("姓名")
    @NotBlank(message = "姓名不能为空")
    private String name;
    @ApiModelProperty("证件号")
    @NotBlank(message = "证件号不能为空")
    private String credNo;
    @ApiModelProperty("证件类型")
    @NotBlank(message = "证件类型不能为空")
    private String credTypeCode;
    /**
     * Required here, while SavePatientInfoReqVo leaves gender optional.
     */
    @ApiModelProperty("性别")
    @NotBlank(message = "性别不能为空")
    private String gender;
    @ApiModelProperty("出生日期 yyyy-MM-dd")
    @NotNull(message = "出生日期不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date birthdate;
    @ApiModelProperty("民族")
    @NotNull(message = "民族不能为空")
    private String nation;
    @ApiModelProperty("职业")
    @NotNull(message = "职业不能为空")
    private String occupationCode;
    @ApiModelProperty("省")
    @NotNull(message = "省不能为空")
    private String provinceCode;
    @ApiModelProperty("市")
    @NotNull(message = "市不能为空")
    private String cityCode;
    @ApiModelProperty("区")
    @NotNull(message = "区不能为空")
    private String cityAreaCode;
    /**
     * The only field with no constraint, so it may be null.
     */
    @ApiModelProperty("详细地址")
    private String detailAddress;
    @ApiModelProperty("联系电话")
    @NotNull(message = "联系电话不能为空")
    private String contactMobile;
}
