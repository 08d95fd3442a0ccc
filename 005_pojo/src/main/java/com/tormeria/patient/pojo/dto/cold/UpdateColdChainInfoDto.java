/*
 * Carries patient and prescription details for updating a cold-chain record, as a Lombok bean
 * whose only validated field is patientId.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class UpdateColdChainInfoDto {

    @ApiModelProperty("冷链单id")
    private Integer coldChainId;

    @ApiModelProperty("操作人员id")
    private String userId;

    /**
     * Bean Validation rejects null, empty or whitespace-only values and reports the field label as
     * the message; the other fields have no constraints and may be null.
     */
    @NotBlank(message = "患者ID")
    @ApiModelProperty("患者ID")
    private String patientId;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者电话")
    private String patientPhone;

    @ApiModelProperty("患者就诊卡号")
    private String patientNo;

    @ApiModelProperty("患者性别 1男 2女")
    private Integer patientSex;

    @ApiModelProperty("患者年龄")
    private Integer patientAge;

    @ApiModelProperty("患者身份证号")
    private String patientIdCard;

    @ApiModelProperty("销售单号")
    private String salesOrderNo;

    @ApiModelProperty("开放医院名称")
    private String presHospitalName;

    @ApiModelProperty("开单科室姓名")
    private String presDeptName;

    @ApiModelProperty("开单医生姓名")
    private String presDoctorName;

    @ApiModelProperty("诊断")
    private String diagnosis;
}
