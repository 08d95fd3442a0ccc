/*
 * Lists four category kinds (disease, tumor subcategory, medical-record classification, gene
 * mutation type) with codes 1–4; getDesc maps a code to its label.
 */
package com.tormeria.patient.common.enums;

public enum IcdEnum {

    DISEASE(1, "病种"),
    TUMOR_SUBCATEGORY(2, "肿瘤小类"),
    CLASSIFICATION_OF_MEDICAL_RECORDS(3, "病历分类"),
    GENETIC_MUTATION_TYPE(4, "基因突变类型");

    private Integer value;
    private String desc;

    IcdEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(Integer value) {
        // Null or negative codes return null before the scan; so does any code outside 1–4, for
        // example 0.
        if (value == null || value < 0) {
            return null;
        }

        for (IcdEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
