/*
 * Consultation status codes, each paired with display text and exposed through IBaseEnum. The
 * codes are sparse, and a deleted consultation uses -1.
 */
package com.tormeria.patient.server.enums;

import com.tormeria.framework.enums.IBaseEnum;

import java.util.HashMap;
import java.util.Map;

public enum ConsultationStatusEnum implements IBaseEnum {

    WAIT_PATIENT_SIGN(5, "待患者签署"),

    NEW_APPLY(6, "新申请"),

    WAIT_DISTRIBUTION(8, "待分配"),

    UN_PAY(10, "未支付"),

    WAITING(20, "待接诊"),

    RUNNING(30, "进行中"),

    FINISH(40, "已完成"),

    CANCEL(50, "已取消"),

    TIME_OUT(51, "超时"),

    DELETE_STATE(-1, "已删除");
    private Integer value;
    private String display;
    private static Map<Integer, ConsultationStatusEnum> valueMap = new HashMap<>();

    /**
     * The int argument is boxed into the Integer field, so getValue never returns null.
     */
    ConsultationStatusEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return this.value;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }

}
