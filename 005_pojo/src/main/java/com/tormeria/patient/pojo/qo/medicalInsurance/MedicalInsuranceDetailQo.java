/*
 * Holds the parameters for fetching one person's medical insurance detail by logged-in user and
 * primary key.
 */
package com.tormeria.patient.pojo.qo.medicalInsurance;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员医保 - 详情查询实体
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceDetailQo {

    @ApiModelProperty("登录人员id")
    private String userId;

    @ApiModelProperty("患者主键id")
    private String patientId;

    /**
     * Integer, so an unset value is null and matches neither 1 nor 2.
     */
    @ApiModelProperty("人员类型：1：患者；2：会员")
    private Integer splitType;
}
