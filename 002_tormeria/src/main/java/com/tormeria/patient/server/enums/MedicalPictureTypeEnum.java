/*
 * Defines a single medical-record picture category that pairs an integer code with a display
 * label, and indexes every constant by that code in a static map filled when the class loads.
 */
package com.tormeria.patient.server.enums;

import java.util.HashMap;
import java.util.Map;

public enum  MedicalPictureTypeEnum {
    DISEASE_PICTURE_TYPE(2,"病历图片");
    private Integer value;
    private String display;

    private static Map<Integer, MedicalPictureTypeEnum> valueMap = new HashMap<Integer, MedicalPictureTypeEnum>();
    static {
        for (MedicalPictureTypeEnum e : MedicalPictureTypeEnum.values()) {
            valueMap.put(e.value,e);
        }
    }
    MedicalPictureTypeEnum (int value, String display) {
        this.value = value;
        this.display = display;
    }
    public Integer getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }
}
