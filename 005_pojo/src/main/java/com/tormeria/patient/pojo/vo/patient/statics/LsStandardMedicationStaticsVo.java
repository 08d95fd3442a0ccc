/*
 * Holds one statistics row for a store and drug, used both as an API response model and, through
 * easypoi, as an Excel export row. Fields marked Excel become columns titled by their name.
 * ExcelIgnore fields, such as ids, the purchase total and patient id lists, stay in the object but
 * are left out of the sheet.
 */
package com.tormeria.patient.pojo.vo.patient.statics;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LsStandardMedicationStaticsVo {

    @Excel(name = "连锁")
    @ApiModelProperty(value = "连锁")
    private String brandName;
    @Excel(name = "销售门店")
    @ApiModelProperty(value = "销售门店")
    private String storeName;
    @Excel(name = "门店编码")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;
    @ApiModelProperty(value = "门店id")
    private String storeId;
    @Excel(name = "通用名")
    @ApiModelProperty(value = "通用名")
    private String productName;
    @Excel(name = "药品编码")
    @ApiModelProperty(value = "药品编码")
    private String productCode;
    @ExcelIgnore
    @ApiModelProperty(value = "药品id")
    private String drugId;
    /**
     * Counts and the rate are strings, so any number formatting is fixed by the code that fills
     * them and is written to the sheet as-is.
     */
    @Excel(name = "当期购药总人数")
    @ApiModelProperty(value = "当期购药总人数(去重)")
    private String peopleNum;
    @ExcelIgnore
    @ApiModelProperty(value = "购药量总数")
    private String buyAmount;
    @Excel(name = "人均购药数量")
    @ApiModelProperty(value = "人均购药数量")
    private String avgBuyNum;
    @Excel(name = "当期规范用药人数")
    @ApiModelProperty(value = "当期规范用药人数")
    private String standardMedicationNum;
    /**
     * Each patient id list sits beside its count field and is excluded from export. Nothing in
     * this class keeps a list's size and its count in step.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "当期规范用药患者集合")
    private List<String> standardMedicationPidList;
    @Excel(name = "当期不规范用药人数")
    @ApiModelProperty(value = "当期不规范用药人数")
    private String noStandardMedicationNum;
    @ExcelIgnore
    @ApiModelProperty(value = "当期不规范用药患者集合")
    private List<String> noStandardMedicationPidList;
    @Excel(name = "规范用药率")
    @ApiModelProperty(value = "规范用药率")
    private String standardMedicationRate;
    @Excel(name = "购药数量大于12的人数")
    @ApiModelProperty(value = "购药数量大于12的人数")
    private String greaterThanTwelve;
    @ExcelIgnore
    @ApiModelProperty(value = "购药数量大于12的患者集合")
    private List<String> greaterThanTwelvePidList;
    @Excel(name = "购药数量大于15的人数")
    @ApiModelProperty(value = "购药数量大于15的人数")
    private String greaterThanFifteen;
    @ExcelIgnore
    @ApiModelProperty(value = "购药数量大于15的患者集合")
    private List<String> greaterThanFifteenPidList;

    /**
     * This store id list travels with the row but is not exported.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "帅选药店id集合")
    private List<String> storeIdList;

}
