/*
 * Holds SMS template codes as public string constants with no methods or state, so callers read a
 * code straight from a field.
 */
package com.tormeria.patient.common.enums;

/**
 * 短信模板
 */
public class SMSTemplate {

    /**
     * 用药指导模板编号
     **/
    public static final String DRUG_PURCHASING_GUIDANCE = "mb_hlyytx";

    public static final String DRUG_PURCHASING_GUIDANCE_V1 = "hlyytxv1";

    /**
     * 用药到期模板编码
     **/
    public static final String EXPIRATION_OF_MEDICATION = "yydqtx";

    public static final String EXPIRATION_OF_MEDICATION_V1 = "yydqtxv1";

    /** 复诊当天短信提醒 */
    public static final String RE_NOW_DAY_REMINDER = "hdqprexv";

    public static final String EXPIRATION_OF_MEDICATION_V2 = "yydqtxv2";

    /**
     * Unlike the other suffixed constants, this value does not repeat its base code's spelling, so
     * it cannot be built by appending a suffix to the base code.
     */
    public static final String EXPIRATION_OF_MEDICATION_V3 = "fzgy_new";

}
