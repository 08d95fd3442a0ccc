/*
 * Defines one row of an EasyPOI Excel export of store staff accounts. Each @Excel field becomes a
 * column titled by its name and placed by its orderNum, giving seven columns from store code
 * through registration time.
 */
package com.tormeria.patient.pojo.dto.patient.nanhua;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class AccountInfoExportDto {

    /**
     * The orderNum values here run from 0 to 6, so a new column needs its own number to be placed
     * among them.
     */
    @Excel(name = "门店编码", orderNum = "0")
    private String storeCode;

    @Excel(name = "门店名称", orderNum = "1")
    private String storeName;

    @Excel(name = "成员名称", orderNum = "2")
    private String loginName;

    @Excel(name = "成员电话", orderNum = "3")
    private String telephone;

    @Excel(name = "工号", orderNum = "4")
    private String emplNo;

    @Excel(name = "角色", orderNum = "5")
    private String roleName;

    /**
     * The time arrives already formatted as text, so the code that fills this row must apply the
     * shown pattern before export.
     */
    @ApiModelProperty("创建时间展示 yyyy-MM-dd HH:mm:ss")
    @Excel(name = "注册时间", orderNum = "6")
    private String createTimeString;
}
