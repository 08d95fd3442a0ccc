/*
 * Create-or-update payload for a doctor, linked to a hospital and a department by Integer ids,
 * with a contact phone and a status.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugMainDoctorVO {
    @ApiModelProperty(value = "更新时传入")
    private Integer id;
    @ApiModelProperty(value = "医生姓名")
    private String doctorName;
    @ApiModelProperty(value = "联系电话")
    private String doctorPhone;
    /**
     * These ids are Integers, matching the Integer id fields of the hospital and department
     * payloads.
     */
    @ApiModelProperty(value = "所属医院id")
    private Integer hospitalId;
    @ApiModelProperty(value = "所属科室id")
    private Integer departmentId;
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;
}
