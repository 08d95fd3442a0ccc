/*
 * One exported row of staff record statistics.
 */
package com.tormeria.patient.pojo.dto.chronic;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

/**
 * 员工建档统计
 */
@Data
public class StaffRecodeStatisticsVo {
    @Excel(name = "员工姓名")
    private String staffName;

    @Excel(name = "手机号")
    private String telephone;

    @Excel(name = "工号")
    private String emplNo;

    @Excel(name = "门店名称")
    private String storeName;

    @Excel(name = "门店编码")
    private String storeCode;

    @Excel(name = "机构中心")
    private String orgName;

    /**
     * The member count is a Long.
     */
    @Excel(name = "总建档会员数")
    private Long recodePatientNums;
}
