/*
 * One store statistics row; only fields carrying @Excel become export columns.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class StoreStatisticsListDto {
    @Excel(name = "门店名称")
    @ApiModelProperty("门店名称")
    private String storeName;

    @Excel(name = "门店编码")
    @ApiModelProperty("门店编码")
    private String storeCode;

    @ApiModelProperty("省")
    private String province;

    @ApiModelProperty("市")
    private String city;

    /**
     * After assembly this holds a province/city/district string, exported as a single region
     * column.
     */
    @Excel(name = "所在地区")
    @ApiModelProperty("区(组装后为省/市/区)")
    private String district;

    @Excel(name = "患者总人数")
    @ApiModelProperty("列表患者总人数")
    private Integer patientCountList;

    @Excel(name = "新增患者人数")
    @ApiModelProperty("列表新增患者总人数")
    private Integer addPatientCountList;

    /**
     * The rate is a preformatted String, not a number.
     */
    @Excel(name = "新增患者率")
    @ApiModelProperty("新增患者率")
    private String addPatientCountPer;
}
