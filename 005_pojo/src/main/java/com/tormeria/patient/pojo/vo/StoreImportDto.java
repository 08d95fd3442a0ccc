/*
 * Holds one row of a store import spreadsheet. easypoi fills each field that has an @Excel
 * annotation from the column whose header text equals its name, and every value arrives as a
 * String. The three region code fields have no @Excel, so the sheet never fills them.
 * pharmaceuticalCompanyName takes the 所属品牌 column and brandName takes the 所属机构 column.
 */
package com.tormeria.patient.pojo.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode, toString and a no-argument constructor, which the
 * importer uses to build one instance per row.
 */
@Data
public class StoreImportDto {

    /**
     * 门店编码
     */
    @Excel(name = "门店编码*", width = 15)
    private String storeCode;

    /**
     * 门店名称
     */
    @Excel(name = "门店名称*", width = 15)
    private String storeName;

    /**
     * 所属品牌
     */
    @Excel(name = "所属品牌*", width = 15)
    private String pharmaceuticalCompanyName;

    /**
     * 所属机构
     */
    @Excel(name = "所属机构*", width = 15)
    private String brandName;

    /**
     * 负责人
     */
    @Excel(name = "负责人*", width = 15)
    private String storeManager;

    /**
     * 门店电话
     */
    @Excel(name = "电话*", width = 15)
    private String storeContact;

    /**
     * 医保报销
     */
    @Excel(name = "医保报销", width = 15)
    private String insuranceMedical;

    /**
     * 门店所在省份
     */
    @Excel(name = "门店所在省份*", width = 15)
    private String province;

    /**
     * 门店省代码
     */
    private String provinceCode;

    /**
     * 门店所在城市
     */
    @Excel(name = "门店所在城市*", width = 15)
    private String city;


    /**
     * 门店城市代码
     */
    private String cityCode;

    /**
     * Like every mapped field, this is matched by the exact header text, slash included.
     */
    @Excel(name = "门店所在区/县*", width = 15)
    private String district;

    /**
     * 门店区县代码
     */
    private String districtCode;

    /**
     * 门店地址
     */
    @Excel(name = "门店地址", width = 15)
    private String detailAddress;

    /**
     * 营业时间
     */
    @Excel(name = "营业时间", width = 15)
    private String businessStartTime;

    /**
     * 门店经纬度
     */
    @Excel(name = "门店经纬度", width = 15)
    private String latAndLongitude;
}
