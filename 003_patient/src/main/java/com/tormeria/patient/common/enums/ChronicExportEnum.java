/*
 * Maps the export type codes "3", "4" and "5" to the name of the export each one selects.
 */
package com.tormeria.patient.common.enums;

import java.util.Arrays;

public enum ChronicExportEnum {
    CHRONIC_DETAIL("3", "ChronicDetailExport"),
    CHRONIC_STAFF("4", "ChronicStaffExport"),
    CHRONIC_STORE("5", "ChronicStoreExport");

    private String code;
    private String desc;

    ChronicExportEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the label of the first constant whose code equals type. An unmatched or null type
     * leaves the Optional empty, and get() then throws NoSuchElementException, so callers must
     * pass one of the listed codes.
     */
    public static String getChroincExportDescByType(String type) {
        return Arrays.stream(ChronicExportEnum.values()).filter(item -> item.getCode().equals(type)).findFirst().get().getDesc();
    }
}
