/*
 * One imported staff row, each field bound to an Excel column by header name.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

/**
 * 人员导入行
 */
@Data
public class ImportPersonManageDto {
    /**
     * The name attribute must match the sheet's column header; width 15 applies when a sheet is
     * written.
     */
    @Excel(name = "店员姓名", width = 15)
    private String loginName;

    @Excel(name = "手机号", width = 15)
    private String telephone;

    @Excel(name = "工号", width = 15)
    private String emplNo;

    @Excel(name = "门店编码", width = 15)
    private String storeCode;

    @Excel(name = "门店名称", width = 15)
    private String storeName;

    @Excel(name = "角色", width = 15)
    private String role;
}
