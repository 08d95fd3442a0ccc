/*
 * Prescription details attached to a cash order sent out: issuing institution, number, issue date,
 * doctor, department, and the patient's sex, phone, id number and name.
 */
package com.tormeria.patient.pojo.vo.order.three.yingke;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SyncCashOrderPresInfo {
    @ApiModelProperty(value = "医疗机构")
    private String medicalorganis;
    @ApiModelProperty(value = "处方号")
    private String prescriptionnumber;
    /**
     * The issue date is a string, so its format is up to the caller.
     */
    @ApiModelProperty(value = "开方日期")
    private String credate;
    @ApiModelProperty(value = "性别")
    private String sex;
    @ApiModelProperty(value = "电话")
    private String phone;
    @ApiModelProperty(value = "医生")
    private String doctor;
    @ApiModelProperty(value = "身份证号")
    private String idcode;
    @ApiModelProperty(value = "科室")
    private String department;
    @ApiModelProperty(value = "患者姓名")
    private String patient;
}
