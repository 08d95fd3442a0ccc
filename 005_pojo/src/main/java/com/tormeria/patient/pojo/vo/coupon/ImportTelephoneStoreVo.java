/*
 * One spreadsheet row of a store list; easypoi binds each field to the column whose header text
 * equals its name.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @className ImportTelephoneStoreVo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ImportTelephoneStoreVo {
    /**
     * The asterisk is part of the header text, so a sheet's column title must include it to bind.
     */
    @Excel(name = "门店编码*",width = 15)
    private String storeCode;
    @Excel(name = "门店名称*",width = 15)
    private String storeName;
}
