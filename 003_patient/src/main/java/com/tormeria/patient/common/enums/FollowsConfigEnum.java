/*
 * Holds the default rule for each follow-up type as a row of eight settings and finds a row by its
 * followType number. The constructor takes the settings by position, so a new constant must list
 * followType, message, trigger mode, trigger scenario, trigger time, assign priority, duration and
 * status in exactly that order.
 */
package com.tormeria.patient.common.enums;

public enum FollowsConfigEnum {
    AFTER_PURCHASE(1,"患者购药后",1,11,7,1,15,2),
    PATIENT_MEDICATION_EXPIRATION(2,"患者用药到期",1,20,3,1,15,2),
    FOLLOW_PATIENTS_WITH_DRUG_WITHDRAWAL(3,"患者用药脱落回访",2,30,1,1,15,2),
    MEDICATION_GUIDANCE(4,"DTP药事回访-用药指导",1,11,0,2,0,2),
    FILE_RULE(7,"建档回访默认规则",5,14,1,1,0,1),
    CHECK_THRESHOLD_RULE(6,"慢病检测默认规则",5,14,1,1,0,1),
    RE_PURCHASE_REMINDER(5,"DTP药事回访-复购提醒",1,20,0,2,0,2),
    OVERDOSE_VISIT(10,"慢病药事回访-过药回访",6,16,0,4,0,2),
    DISEASE_MEDICATION_GUIDANCE(8,"慢病药事回访-用药指导",1,11,0,2,0,2),
    DISEASE_RE_PURCHASE_REMINDER(9,"慢病药事回访-复购提醒",1,11,0,2,0,2),

    ;
    /**
     * Unique per constant but declared out of order (1, 2, 3, 4, 7, 6, 5, 10, 8, 9), so rows are
     * found by this number, not by ordinal.
     */
    private Integer followType;
    private String message;
    private Integer triggerMode;
    private Integer triggerScenario;
    private Integer triggerTime;
    private Integer assignPriority;
    private Integer duration;
    private Integer status;

    FollowsConfigEnum(Integer followType, String message, Integer triggerMode, Integer triggerScenario, Integer triggerTime, Integer assignPriority, Integer duration, Integer status) {
        this.followType = followType;
        this.message = message;
        this.triggerMode = triggerMode;
        this.triggerScenario = triggerScenario;
        this.triggerTime = triggerTime;
        this.assignPriority = assignPriority;
        this.duration = duration;
        this.status = status;
    }

    /**
     * Null returns null. Otherwise the first constant with an equal followType is returned, e.g.
     * getConfigByFollowType(6) gives CHECK_THRESHOLD_RULE with trigger mode 5, scenario 14 and
     * status 1. An undeclared type returns null.
     */
    public static FollowsConfigEnum getConfigByFollowType(Integer followType) {
        if (followType == null) {
            return null;
        }
        for (FollowsConfigEnum enums : FollowsConfigEnum.values()) {
            if (enums.followType.equals(followType)) {
                return enums;
            }
        }
        return null;
    }

    public Integer getFollowType() {
        return followType;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTriggerMode() {
        return triggerMode;
    }

    public Integer getTriggerScenario() {
        return triggerScenario;
    }

    public Integer getTriggerTime() {
        return triggerTime;
    }

    public Integer getAssignPriority() {
        return assignPriority;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getStatus() {
        return status;
    }
}
