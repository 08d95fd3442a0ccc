/*
 * Maps one row of an ice-pack Excel import through EasyPOI, where each @Excel name must match a
 * sheet column title exactly, including any trailing asterisk.
 */
package com.tormeria.patient.pojo.vo.cold;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.io.Serializable;

/**
 * 冰排导入对象
 */
@Data

public class ImpColdChainRaftVO  implements Serializable
{
    /**
     * A fixed value keeps serialized instances readable after recompiling.
     */
    private static final long serialVersionUID = 1L;
    /** 冰排编号 */
    @Excel(name = "冰排编号*", width = 15.0)
    private String raftNumber;

    /** 所属门店 */
    @Excel(name = "所属门店*", width = 15.0)
    private String storeName;

    /** 门店编码 */
    @Excel(name = "门店编码*", width = 15.0)
    private String storeId;

    /** 生产厂家 */
    @Excel(name = "生产厂家", width = 15.0)
    private String manufacturer;

    /** 冰排状态 */
    @Excel(name = "冰排状态*", width = 15.0)
    private String raftStatus;
}
