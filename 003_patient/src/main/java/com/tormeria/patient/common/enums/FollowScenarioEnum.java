/*
 * Lists the timing scenarios for follow-up tasks, such as after purchase, around medication expiry
 * or after testing, keyed by a numeric code with a label lookup.
 */
package com.tormeria.patient.common.enums;

public enum FollowScenarioEnum {
    AFTER_PURCHASE(11,"购药后"),
    BEFORE_EXPIRATION_OF_MEDICATION(20,"用药到期前"),
    AFTER_EXPIRATION_OF_MEDICATION(21,"用药到期后"),
    MONTHLY(30,"每月"),
    DTP_FALL_CUSTOM(31,"用药脱落自定义"),
    TESTING_CURRENT_DAY(12,"检测后当天"),
    TESTING_SOME_DAY(13,"检测后第几天"),
    CREATE_DISEASE_CURRENT_DAY(14,"药历新增当天"),
    CREATE_DISEASE_SOME_DAY(15,"药历新增后第几天"),
    BEFORE_THE_EXPIRE_MEDICAL(16,"用药到期前第几天"),
    AFTER_THE_EXPIRE_MEDICAL(17,"用药到期后第几天"),
    NO_REBUY_ON_REBUY_TIME(18,"收到复购提醒后第几天未复购"),

    ;
    /**
     * Codes are declared out of numeric order (11, 20, 21, 30, 31, then 12 to 18), so lookups go
     * by value, never by ordinal.
     */
    private Integer value;
    private String desc;

    private FollowScenarioEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null yields null. Otherwise getDesc(16) returns "用药到期前第几天", and an undeclared code such as
     * 19 returns null.
     */
    public static String getDesc(Integer value){
        if (null == value){
            return null;
        }

        for (FollowScenarioEnum enums : FollowScenarioEnum.values()){
            if (enums.getValue().equals(value)){
                return enums.getDesc();
            }
        }

        return null;
    }
}
