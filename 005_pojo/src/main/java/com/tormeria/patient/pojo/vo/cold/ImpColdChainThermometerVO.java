/*
 * Holds one row of an imported cold-chain thermometer spreadsheet: easypoi matches each column to
 * a field by the header text in its @Excel name, so an uploaded sheet's headers must match these
 * names exactly, trailing asterisk included. Lombok @Data generates the setters it fills and the
 * getters callers read.
 */
package com.tormeria.patient.pojo.vo.cold;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.io.Serializable;

/**
 * 导入 冷链温度计 实体类
 */
@Data
public class ImpColdChainThermometerVO implements Serializable {
    /**
     * A fixed ID stops Java serialization from deriving one from the class shape, so adding fields
     * does not on its own break reading older serialized rows.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 温度计编号
     */
    @Excel(name = "温度计编号*", width = 15)
    private String thermometerNumber;
    /**
     * 设备分组号
     */
    @Excel(name = "设备分组号*", width = 15)
    private String equipmentGroupNumber;
    /**
     * 设备IEMI
     */
    @Excel(name = "设备IEMI*", width = 15)
    private String equipmentIem;
    /**
     * 所属门店
     */
    @Excel(name = "所属门店*", width = 15)
    private String storeName;
    /**
     * 门店编码
     */
    @Excel(name = "门店编码*", width = 15)
    private String storeId;
    /**
     * 生产厂家
     */
    @Excel(name = "生产厂家", width = 15)
    private String manufacturer;
    /**
     * 用途
     */
    @Excel(name = "用途", width = 15)
    private String purpose;
    /**
     * 设备类型
     */
    @Excel(name = "设备类型", width = 15)
    private String deviceType;

    /**
     * 温度计状态
     */
    @Excel(name = "温度计状态*", width = 15)
    private String thermometerStatus;

}
