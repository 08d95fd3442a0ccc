/*
 * Carries a cold-chain order's patient details and the operating user; Lombok @Data supplies the
 * accessors.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class ColdChainPatientInfoDto {

    /**
     * The id is an Integer here, while the query condition DTO uses a Long.
     */
    @ApiModelProperty("冷链单id")
    private Integer coldChainId;

    @ApiModelProperty("操作人员id")
    private String userId;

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

}
