/*
 * Holds one spreadsheet row of drug data read through easypoi. Each field is bound to a sheet
 * column by its header text, and every value is kept as a String. Lombok's @Data supplies the
 * accessors for the fields.
 */
package com.tormeria.patient.utils.excel;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field below.
 */
@Data
public class DrugItemExcelImport implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * The name must match the sheet's header text for the column to bind. Width only sets the
     * column width when exporting.
     */
    @Excel(name = "药品分类", width = 15d)
    private String className;

    /**
     * 门店名称
     */
    @Excel(name = "门店", width = 15d)
    private String storeName;

    /**
     * 药品代码
     */
    @Excel(name = "药品通用名编码", width = 15d)
    private String commonCode;

    /**
     * 药品名称
     */
    @Excel(name = "商品名称", width = 15d)
    private String commonName;

    @Excel(name = "整包装单位", width = 15d)
    private String wholePackingUnitId;

    /**
     * Counts are kept as text here, so parsing and checking them is left to the caller.
     */
    @Excel(name = "整包数量", width = 15d)
    private String minBillPackingNum;

    @Excel(name = "最小计费单位", width = 15d)
    private String minBillPackingUnitId;

    @Excel(name = "最小单位数量", width = 15d)
    private String measureNum;

    @Excel(name = "计量单位", width = 15d)
    private String measureUnitId;

    @Excel(name = "生产企业", width = 15d)
    private String manufacturer;

    @Excel(name = "药品别名", width = 15d)
    private String drugAlias;

    /**
     * The price is also kept as raw text, with no numeric check at import time.
     */
    @Excel(name = "药品价格", width = 15d)
    private String price;

    @Excel(name = "药品用法", width = 15d)
    private String usage;

    @Excel(name = "规格", width = 15d)
    private String drugSpec;

    @Excel(name = "医院药品规格", width = 15d)
    private String hospitalDrugSpec;

    @Excel(name = "药品性质", width = 15d)
    private String drugProperty;

    @Excel(name = "药品批准文号", width = 15d)
    private String drugApprovalNumber;

    @Excel(name = "剂型", width = 15d)
    private String dosageForm;

}
