/*
 * Binds one imported spreadsheet row of staff accounts to name, phone and employee number,
 * matching each column by its @Excel header text.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 导入人员账号信息vo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ImportTelephoneAccountVo {

    /**
     * The asterisk is part of the header name, so the sheet's title cell must include it; width
     * only sizes the column.
     */
    @Excel(name = "姓名*", width = 15)
    private String loginName;
    @Excel(name = "联系电话*", width = 15)
    private String telephone;
    @Excel(name = "工号*", width = 15)
    private String emplNo;
}
