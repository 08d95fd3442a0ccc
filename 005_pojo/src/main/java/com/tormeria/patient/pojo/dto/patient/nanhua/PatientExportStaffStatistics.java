/*
 * Row model for an EasyPOI Excel export of per-staff patient statistics. Each field's @Excel
 * orderNum sets its column, so columns run staff name, store, role, total patients, new patients,
 * new-patient rate, organization name and organization id, whatever the field order.
 */
package com.tormeria.patient.pojo.dto.patient.nanhua;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The Lombok all-argument constructor follows declaration order (orgName, orgId,
 * addPatientCountList, …), not the column order. addPatientCountPer is a String, so the rate must
 * be formatted before it is set.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor

public class PatientExportStaffStatistics {

    /**
     * 机构中心
     */
    @Excel(name = "机构中心", orderNum = "6")
    private String orgName;

    /**
     * 机构中心ID
     */
    @Excel(name = "机构中心ID", orderNum = "7")
    private String orgId;

    /**
     * 新增建档患者数
     */
    @Excel(name = "新增患者数", orderNum = "4")
    @ApiModelProperty(value = "新增建档患者数")
    private Integer addPatientCountList;

    /**
     * 患者新增率
     */
    @Excel(name = "患者新增率", orderNum = "5")
    @ApiModelProperty(value = "患者新增率")
    private String addPatientCountPer;

    /**
     * 建档总数
     */
    @Excel(name = "患者总数", orderNum = "3")
    @ApiModelProperty(value = "建档总数")
    private Integer patientCountList;

    /**
     * 角色
     */
    @Excel(name = "角色", orderNum = "2")
    @ApiModelProperty(value = "角色")
    private String role;

    /**
     * 员工名称
     */
    @Excel(name = "员工名称", orderNum = "0")
    @ApiModelProperty(value = "员工名称")
    private String staffName;

    /**
     * 门店
     */
    @Excel(name = "所属门店", orderNum = "1")
    @ApiModelProperty(value = "所属门店")
    private String storeName;

}
