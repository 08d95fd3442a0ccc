/*
 * Rules for assigning members to staff, each pairing a numeric code with a service name and a
 * label. A caller holding a stored code can fetch the label, the service name or the constant, and
 * a label can be mapped back to its code. Every lookup scans values() in declaration order and
 * compares codes with Integer.equals. It returns null for null or negative codes, for blank
 * labels, and for anything unmatched.
 */
package com.tormeria.patient.common.enums.coupon;

import com.tormeria.patient.utils.StringUtil;

/**
 * 电助发放规则
 */
public enum AssistantGrantRuleEnum {

    STORE_STAFF(1, "VisitPersonRuleByCreatePerson", "按会员所属店员分配"),

    OPEN_STORE(2, "VisitPersonRuleByOpenStore", "按会员开卡门店随机分配"),

    LAST_CONSUMER_STAFF(3, "VisitPersonRuleByLastOrder", "按会员最后一次销售员工分配"),

    LAST_CONSUMER_STORE(4, "VisitPersonRuleByLastSaleStore", "按会员最后一次销售门店分配"),

    ARCHIVES_STAFF(5, "VisitPersonRuleByArchiveStaff", "分配会员建档店员"),

    STORE_RANDOM(6, "VisitPersonRuleByPatientStore", "按会员所属门店分配店员"),

    CROSS_STORE(7, "VisitPersonRuleByCrossStore", "跨门店随机分配店员"),

    ASSIGN_STAFF(8, "VisitPersonRuleByAssignStaff", "指定店员分配");

    /**
     * Codes run 1 to 8 with no gaps, and each appears once, so the first match in any scan is the
     * only one.
     */
    private Integer value;

    /**
     * 服务名字
     */
    private String serviceName;

    private String desc;

    AssistantGrantRuleEnum(Integer value, String service, String desc) {
        this.value = value;
        this.serviceName = service;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (AssistantGrantRuleEnum enums : AssistantGrantRuleEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Returns the serviceName string of the constant whose code matches; for example 3 gives
     * "VisitPersonRuleByLastOrder", and codes outside 1 to 8 give null.
     */
    public static String getServiceType(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (AssistantGrantRuleEnum enums : AssistantGrantRuleEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getServiceName();
            }
        }
        return null;
    }

    /**
     * Maps a label back to its code by exact string equality, so only the label texts declared
     * above match; input that StringUtil.isBlank reports blank returns null.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (AssistantGrantRuleEnum enums : AssistantGrantRuleEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
    /**
     * Returns the constant itself, so service name and label can both be read after one lookup; 8
     * gives ASSIGN_STAFF and 9 gives null.
     */
    public static AssistantGrantRuleEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (AssistantGrantRuleEnum enums : AssistantGrantRuleEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
