/*
 * Adds assistant and store-name columns to the inherited counts for the staff export. Its
 * generated equals, hashCode and toString ignore the inherited fields because callSuper is not
 * set.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description 营销回访统计数据Vo: 导出信息 回访店员
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class VisitStaffExportVo extends VisitExportInfoVo{

    @ApiModelProperty(value = "回访店员")
    @Excel(name = "回访店员")
    private  String  visitAssistant;

    @ApiModelProperty(value = "所属门店")
    @Excel(name = "所属门店")
    private String storeName;

}
