/*
 * Maps one row of an insulated-box Excel import through EasyPOI, where each @Excel name must equal
 * a sheet column title, including its asterisk, for that field to be filled.
 */
package com.tormeria.patient.pojo.vo.cold;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.io.Serializable;

/**
 * 保温箱导入对象
 */
@Data

public class ImpColdChainBoxVO  implements Serializable
{
    /**
     * A fixed value keeps serialized instances readable after recompiling.
     */
    private static final long serialVersionUID = 1L;
    @Excel(name = "保温箱编号*", width = 15.0)
    private String boxNumber;
    /** 所属门店 */
    @Excel(name = "所属门店*", width = 15.0)
    private String storeName;
    /** 门店编码 */
    @Excel(name = "门店编码*", width = 15.0)
    private String storeId;
    /** 生产厂家 */
    @Excel(name = "生产厂家", width = 15.0)
    private String manufacturer;
    /** 保温箱状态 */
    @Excel(name = "保温箱状态*", width = 15.0)
    private String boxStatus;
}
