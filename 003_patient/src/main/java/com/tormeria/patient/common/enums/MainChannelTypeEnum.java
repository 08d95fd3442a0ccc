/*
 * Identifies the entry channel of an order: four channels with codes 1–4 and display labels.
 * getDesc turns a stored code into its label.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 订单入口渠道
 *
 */
public enum MainChannelTypeEnum {
    /**
     * 患者管理系统内部门店开具
     */
    PATIENT_SYSTEM_STORE_INSIDE_MAIN(1, "患者管理系统内部门店开具"),
    /**
     * 佰医医药云极速开方
     */
    BAI_YI_MEDICAL_CLOUD_CONVENIENT_OPEN_MAIN(2, "佰医医药云极速开方"),
    /**
     * 南华英克订单
     */
    NAN_HUA_YING_KE_ORDER_MAIN(3, "南华英克订单"),
    /**
     * 南华存健康订单
     */
    NAN_HUA_CUN_JIAN_KANG_ORDER_MAIN(4, "存健康"),
    ;

    private MainChannelTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private Integer value;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(Integer value){
        // Null or negative codes return null at once; any other unmatched code, such as 5, returns
        // null after the scan.
        if(value == null || value <0){
            return null;
        }

        for(MainChannelTypeEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

}
