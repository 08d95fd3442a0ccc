/*
 * Holds one row of chronic-record count statistics; Lombok generates the accessors, and easypoi
 * writes each @Excel field as a column under its header.
 */
package com.tormeria.patient.pojo.dto.chronic;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

@Data
public class ChronicInfoStatisticsDTO {

    private String accountId;

    @Excel(name = "姓名")
    private String name;

    @Excel(name = "手机")
    private String telphone;

    @Excel(name = "工号")
    private String empNo;

    private String storeId;

    @Excel(name = "门店编码")
    private String storeCode;

    @Excel(name = "所属门店")
    private String storeName;

    @Excel(name = "机构中心")
    private String orgName;

    @Excel(name = "机构中心ID")
    private String orgId;

    @Excel(name = "总建档会员数")
    private String empCn;

    @Excel(name = "药历数")
    private String ylCn;
    /**
     * The category counts default to "0", so a row that never sets them exports 0 rather than a
     * blank cell; empCn and ylCn have no default.
     */
    @Excel(name = "高血压药历")
    private String gxyCn = "0";

    @Excel(name = "糖尿病药历")
    private String tnbCn = "0";

    @Excel(name = "高尿酸药历")
    private String gnsCn = "0";

    @Excel(name = "慢性肝病药历")
    private String mxgbCn = "0";

    @Excel(name = "心力衰竭药历")
    private String xlsjCn = "0";

    @Excel(name = "银屑病药历")
    private String yxbCn = "0";

    @Excel(name = "慢阻肺药历")
    private String mzfCn = "0";

    @Excel(name = "通用药历")
    private String tyblCn = "0";

}
