/*
 * Carries one row of per-staff statistics: the staff member, their store and role, patient counts
 * for the list, and the new-patient rate as text. Lombok generates the accessors.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class StaffStatisticsListDto {
    @ApiModelProperty(value = "员工名称")
    private String staffName;
    @ApiModelProperty(value = "门店名称")
    private String storeName;
    @ApiModelProperty(value = "角色")
    private String role;
    @ApiModelProperty(value = "列表患者总人数")
    private Integer patientCountList;
    @ApiModelProperty(value = "列表新增患者总人数")
    private Integer addPatientCountList;
    @ApiModelProperty(value = "新增患者率")
    private String addPatientCountPer;
}
