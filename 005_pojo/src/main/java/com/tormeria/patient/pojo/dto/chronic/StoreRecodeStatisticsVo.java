/*
 * Holds one store's row of record-creation statistics; each @Excel name becomes a column header
 * when EasyPoi exports a list of these.
 */
package com.tormeria.patient.pojo.dto.chronic;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/*******
 *
 * 门店建档统计
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class StoreRecodeStatisticsVo {

    /**
     * The all-args constructor takes the fields in this declared order, so reordering them changes
     * its signature for every caller.
     */
    @Excel(name = "门店名称")
    private String storeName;

    @Excel(name = "门店编码")
    private String storeCode;

    @Excel(name = "机构中心")
    private String orgName;

    @Excel(name = "机构中心ID")
    private String orgId;

    @Excel(name = "所在地区")
    private String area;

    @Excel(name = "总建档会员数")
    private Long recodePatientNums;
}
