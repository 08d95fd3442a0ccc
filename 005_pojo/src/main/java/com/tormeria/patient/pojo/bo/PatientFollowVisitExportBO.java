/*
 * Holds one follow-up visit row for spreadsheet export through easypoi, with each @Excel field
 * becoming a column headed by its name. Lombok generates the accessors and both constructors.
 */
package com.tormeria.patient.pojo.bo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description：表格导出pojo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientFollowVisitExportBO {
    @Excel(name = "回访类型")
    private String visitTypeName;
    @Excel(name = "患者信息")
    private String patientInfo;
    @Excel(name = "回访时间",format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date visitTime;
    @Excel(name = "回访人员")
    private String visitPersonName;
    @Excel(name = "所属门店")
    private String storeName;
    @Excel(name = "回访方式")
    private String visitMethodName;
    private String callStatus;
    @Excel(name = "通话状态")
    private String callStatusStr;
}
