package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description 按病种统计分析列表实体
 */
@Data
public class DiseaseStatisticsListDto {
    // 病种名称
    @Excel(name = "病种名称",orderNum = "0")
    @ApiModelProperty("病种名称")
    private String diseaseName;
    // 所属病种患者数
    @Excel(name = "所属病种患者数",orderNum = "1")
    @ApiModelProperty("所属病种患者数")
    private Integer patientCountList;
    // 患者总人数
    @Excel(name = "患者总人数",orderNum = "2")
    @ApiModelProperty("患者总人数")
    private Integer allPatientCountList;
    // 新增患者率
    @Excel(name = "新增患者率",orderNum = "3")
    @ApiModelProperty("新增患者率")
    private String addPatientCountPer;


}
