/*
 * Holds one row of a drug-item import sheet, with EasyPoi matching each column by its @Excel
 * header text and Lombok's @Data supplying the accessors, equals and hashCode.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

@Data
/**
 * 导入商品项dto
 */
public class ImportDrugItemDto {

    /**
     * The asterisk belongs to the header text, so a sheet column must carry it to be matched to
     * this field.
     */
    @Excel(name ="药品编码*",width = 15)
    private String productCode;

    @Excel(name ="药品名称*",width = 15)
    private String productName;

    @Excel(name ="规格*",width = 15)
    private String drugSpec;

    /**
     * Price and the minimum-unit count are read as numbers; every other column, brand included,
     * stays as text.
     */
    @Excel(name ="价格*",width = 15)
    private Double drugSuggestPrice;
    @Excel(name ="销售单位*",width = 15)
    private String wholePackingUnitName;
    @Excel(name ="最小单位数量*",width = 15)
    private Double measureNum;
    @Excel(name ="计量单位*",width = 15)
    private String measureUnitName;

    @Excel(name ="生产厂家*",width = 15)
    private String manufacturer;

    @Excel(name ="批准文号*",width = 15)
    private String drugApprovalNumber;
    @Excel(name ="药品类型*",width = 15)
    private String drugType;

    @Excel(name ="药品分类",width = 15)
    private String drugMangeType;

    @Excel(name ="新特药分类",width = 15)
    private String drugNewSpecialType;
    @Excel(name ="医保类型",width = 15)
    private String insuranceType;
    @Excel(name ="所属品牌",width = 15)
    private String brandId;



}
