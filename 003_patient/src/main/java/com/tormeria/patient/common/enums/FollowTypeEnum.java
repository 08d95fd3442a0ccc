/*
 * Identifies the kinds of follow-up visit by string codes "1" to "10" and resolves a code to its
 * constant or label. The two lookups treat bad input differently.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.patient.exception.BusinessException;

import org.apache.commons.lang.StringUtils;

public enum FollowTypeEnum {
    AFTER_PURCHASE("1","患者购药后"),
    PATIENT_MEDICATION_EXPIRATION("2","患者用药到期"),
    PATIENT_DROPS_OFF_MEDICATION("3","患者用药脱落"),
    MEDICATION_GUIDANCE("4","用药指导"),
    RE_PURCHASE_REMINDER("5","复购提醒"),
    MEASURE_VISIT("6","检测回访"),
    DISEASE_MEDICAL_ARCHIVES_VISIT("7","慢病药历建档回访"),
    DISEASE_MEDICATION_GUIDANCE("8","用药指导"),
    DISEASE_RE_PURCHASE_REMINDER("9","复购提醒"),
    OVERDOSE_VISIT("10","过药回访"),
    ;

    /**
     * Compared with String.equals, so "01" or " 1" never matches "1".
     */
    private String value;
    private String desc;

    private FollowTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Blank input throws BusinessException, but a non-blank code that matches nothing returns
     * null, so callers must still check the result.
     */
    public static FollowTypeEnum getEnum(String value) {
        if (StringUtils.isBlank(value)){
            throw new BusinessException("类型错误");
        }
        for (FollowTypeEnum enums : FollowTypeEnum.values()){
            if (enums.getValue().equals(value)){
                return enums;
            }
        }
        return null;
    }

    /**
     * Null or empty input returns null without throwing. A whitespace-only string passes the
     * isEmpty check, matches no code and also yields null. Codes 4 and 8, and 5 and 9, share the
     * same label.
     */
    public static String getDesc(String value){
        if (StringUtils.isEmpty(value)){
            return null;
        }
        for (FollowTypeEnum enums : FollowTypeEnum.values()){
            if (enums.getValue().equals(value)){
                return enums.getDesc();
            }
        }
        return null;
    }
}
