/*
 * Body for creating a patient at one hospital and app. Bean Validation requires the hospital, app,
 * name and credential pair to be non-blank and the birth date non-null; the other fields may be
 * null. Jackson reads the date only in yyyy-MM-dd form.
 */
package com.tormeria.patient.common.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 保存患者信息请求vo
 */
@Data
public class SavePatientInfoReqVo {
    @ApiModelProperty("医院id")
    @NotBlank(message = "医院id不能为空")
    private String hospitalId;
    @ApiModelProperty("应用code")
    @NotBlank(message = "应用code不能为空")
    private String appCode;
    /**
     * Optional, with no annotation, so null passes.
     */
    @ApiModelProperty("渠道code")
    private String channelCode;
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
     * Optional here, though UpdatePatientInfoReqVO requires it.
     */
    @ApiModelProperty("性别")
    private String gender;
    @ApiModelProperty("出生日期 yyyy-MM-dd")
    @NotNull(message = "出生日期不能为空")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date birthdate;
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
    @ApiModelProperty("联系电话")
    private String contactMobile;
}
