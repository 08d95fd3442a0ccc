/*
 * Row bean for an EasyPoi Excel export of store data: each instance fills one row, each @Excel
 * field one column headed by its name and ordered by orderNum 0 to 15. Lombok's all-args
 * constructor takes fields in declaration order, so inserting a field shifts positional calls.
 */
package com.tormeria.patient.pojo.dto.patient.nanhua;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 门店数据导出
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientStoreExportInfoDto {

    /**
     * 所属品牌
     */
    @Excel(name = "所属品牌",orderNum = "0")
    private String pharmaceuticalCompanyName;

    /**
     * 机构中心
     */
    @Excel(name = "机构中心",orderNum = "1")
    private String orgName;

    /**
     * Kept as a String, so the ID appears exactly as set.
     */
    @Excel(name = "机构中心ID",orderNum = "2")
    private String orgId;

    /**
     * 门店编码
     */
    @Excel(name = "门店编码",orderNum = "3")
    private String storeCode;

    /**
     * 门店名称
     */
    @Excel(name = "门店名称",orderNum = "4")
    private String storeName;

    /**
     * 门店负责人
     */
    @Excel(name = "门店负责人",orderNum = "5")
    private String storeManager;

    /**
     * 门店负责人联系方式
     */
    @Excel(name = "门店负责人联系方式",orderNum = "6")
    private String storeContact;

    /**
     * 省
     */
    @Excel(name = "省",orderNum = "7")
    private String province;

    /**
     * 市
     */
    @Excel(name = "市",orderNum = "8")
    private String city;

    /**
     * 区
     */
    @Excel(name = "区",orderNum = "9")
    private String district;

    /**
     * Written as the raw number; only the header explains that 1 means online and -1 offline.
     */
    @Excel(name = "是否上线 1上线,-1下线",orderNum = "10")
    private Integer onlineStatus;


    /**
     * Times are plain strings, so no date formatting is applied.
     */
    @Excel(name = "营业开始时间",orderNum = "11")
    private String businessStartTime;

    @Excel(name = "营业结束时间",orderNum = "12")
    private String businessEndTime;

    @Excel(name = "会员日",orderNum = "13")
    private String memberDay;

    /**
     * Latitude precedes longitude in both columns and constructor arguments.
     */
    @Excel(name = "纬度",orderNum = "14")
    private String latitude;

    @Excel(name = "经度",orderNum = "15")
    private String longitude;



}
