/*
 * Adds store-name and store-code columns to the inherited counts for the per-store export. Its
 * all-args constructor takes only these two strings, so the counts must be set through setters.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description 营销回访统计数据Vo: 导出信息 所属门店
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class VisitStoreExportVo extends VisitExportInfoVo{

    @ApiModelProperty(value = "门店名称")
    @Excel(name = "门店名称")
    private  String  storeName;

    @ApiModelProperty(value = "所属门店")
    @Excel(name = "门店编码")
    private String storeCode;

}
