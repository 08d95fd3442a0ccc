package com.tormeria.patient.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 保存患者标签的vo
 *
 */
@Data
public class SavePatientMedicalTagReqVo {

    /**
     *患者Id
     */
    @ApiModelProperty("患者id")
    @NotNull(message = "患者的id不能为空")
    private String patientId;

    /**
     * 业务code
     */
    @ApiModelProperty("业务code")
    @NotBlank(message = "业务code不能为空")
    private String businessCode;

    /**
     * 业务名称
     */
    @ApiModelProperty("业务名称")
    @NotBlank(message = "业务名称不能为空")
    private String businessName;

    /**
     * 互联网医院code
     */
    @ApiModelProperty("互联网医院code")
    private String networkHospitalCode;

    /**
     * 医院id
     */
    @ApiModelProperty("医院id")
    private String hospitalId;

    /**
     * 医生id
     */
    @ApiModelProperty("医生id")
    private String doctorId;

    /**
     * 病例标签
     */
    @ApiModelProperty("病例标签")
    @NotNull(message = "病例标签名称不能为空")
    private String tagName;

    /**
     * 患者就诊卡号
     */
    @ApiModelProperty("患者就诊卡号")
    @NotNull(message = "患者就诊卡号不能为空")
    private String patientCardNo;

}
