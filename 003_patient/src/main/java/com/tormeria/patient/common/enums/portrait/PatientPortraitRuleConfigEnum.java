/*
 * Holds the default portrait rule table. Each constant ties a scene type to a rule name, a
 * threshold string, a rule type, the tag it yields and a ruleCode key. getEnumByValue collects the
 * rows of one scene in declaration order, which is how a caller gets that scene's whole default
 * rule set. Scene 1 has 21 rows, three metrics times seven tags. Scene 2 has 10 rows, two metrics
 * times five tags. No row uses scene 3.
 */
package com.tormeria.patient.common.enums.portrait;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 人群画像规则配置
 */
public enum PatientPortraitRuleConfigEnum {

    /**
     * 场景类型 1:按活跃度 2:按贡献度 3:按rmf
     * 规则类型 1数字类型 2区间类型 3枚举类型
     */

    /**
     * 规则配置-按活跃度
     */
    //核心会员
    CORE_MEMBER_AMOUNT_ACT(1, "消费金额", "500", 1, "核心会员", "coreMemberAmount"),
    //普通会员
    COMMON_MEMBER_AMOUNT_ACT(1, "消费金额", "0", 1, "普通会员", "commonMemberAmount"),
    //轻度睡眠
    LIGHT_MEMBER_AMOUNT_ACT(1, "消费金额", "0", 1, "轻度睡眠", "lightMemberAmount"),
    //中度睡眠
    MODERATE_MEMBER_AMOUNT_ACT(1, "消费金额", "0", 1, "中度睡眠", "moderateMemberAmount"),
    //深度睡眠
    DEEP_MEMBER_AMOUNT_ACT(1, "消费金额", "0", 1, "深度睡眠", "deepMemberAmount"),
    //重度睡眠
    SEVERE_MEMBER_AMOUNT_ACT(1, "消费金额", "0", 1, "重度睡眠", "severeMemberAmount"),
    //无效会员
    INVALID_MEMBER_AMOUNT_ACT(1, "消费金额", "0", 1, "无效会员", "invalidMemberAmount"),

    //规则 核心会员
    CORE_MEMBER_FREQUENCY_ACT(1, "消费次数", "3", 1, "核心会员", "coreMemberFrequency"),
    //普通会员
    COMMON_MEMBER_FREQUENCY_ACT(1, "消费次数", "0", 1, "普通会员", "commonMemberFrequency"),
    //轻度睡眠
    LIGHT_MEMBER_FREQUENCY_ACT(1, "消费次数", "0", 1, "轻度睡眠", "lightMemberFrequency"),
    //中度睡眠
    MODERATE_MEMBER_FREQUENCY_ACT(1, "消费次数", "0", 1, "中度睡眠", "moderateMemberFrequency"),
    //深度睡眠
    DEEP_MEMBER_FREQUENCY_ACT(1, "消费次数", "0", 1, "深度睡眠", "deepMemberFrequency"),
    //重度睡眠
    SEVERE_MEMBER_FREQUENCY_ACT(1, "消费次数", "0", 1, "重度睡眠", "severeMemberFrequency"),
    //无效会员
    INVALID_MEMBER_FREQUENCY_ACT(1, "消费次数", "0", 1, "无效会员", "invalidMemberFrequency"),

    //规则 核心会员
    CORE_MEMBER_RANG_TIME_ACT(1, "消费时间段", "3", 1, "核心会员", "coreMemberTime"),
    //普通会员
    COMMON_MEMBER_RANG_TIME_ACT(1, "消费时间段", "3", 1, "普通会员", "commonMemberTime"),
    //轻度睡眠
    LIGHT_MEMBER_RANG_TIME_ACT(1, "消费时间段", "3", 1, "轻度睡眠", "lightMemberTime"),
    //中度睡眠
    MODERATE_MEMBER_RANG_TIME_ACT(1, "消费时间段", "6", 1, "中度睡眠", "moderateMemberTime"),
    //深度睡眠
    DEEP_MEMBER_RANG_TIME_ACT(1, "消费时间段", "12", 1, "深度睡眠", "deepMemberTime"),
    //重度睡眠
    SEVERE_MEMBER_RANG_TIME_ACT(1, "消费时间段", "24", 1, "重度睡眠", "severeMemberTime"),
    //无效会员
    INVALID_MEMBER_RANG_TIME_ACT(1, "消费时间段", "6", 1, "无效会员", "invalidMemberTime"),


    /**
     * 规则配置-按贡献度
     */

    COMMON_MEMBER_AMOUNT_DEG(2, "消费金额", "0-0", 2, "普卡会员", "consumeCommon"),
    /**
     * The amount rows reuse each boundary at both ends, as in 0-2000 then 2000-10000. The
     * gross-profit rows start one above the previous end, as in 0-600 then 601-3000. How an exact
     * boundary value is classed depends on the code that parses these strings.
     */
    COPPER_MEMBER_AMOUNT_DEG(2, "消费金额", "0-2000", 2, "铜牌会员", "consumeCopper"),
    SLIVER_MEMBER_AMOUNT_DEG(2, "消费金额", "2000-10000", 2, "银牌会员", "consumeSilver"),
    GOLD_MEMBER_AMOUNT_DEG(2, "消费金额", "10000-30000", 2, "金牌会员", "consumeGold"),
    /**
     * "30000-0" here and "9001-0" below put 0 in the upper slot, as does "0-0" on the common rows.
     * How that 0 is read is left to whatever parses ruleValue.
     */
    DIAMOND_MEMBER_AMOUNT_DEG(2, "消费金额", "30000-0", 2, "钻石会员", "consumeBore"),

    //毛利额 普卡会员
    COMMON_MEMBER_GROSS_PROFIT_DEG(2, "毛利额", "0-0", 2, "普卡会员", "profitCommon"),
    COPPER_MEMBER_GROSS_PROFIT_DEG(2, "毛利额", "0-600", 2, "铜牌会员", "profitCopper"),
    SLIVER_MEMBER_GROSS_PROFIT_DEG(2, "毛利额", "601-3000", 2, "银牌会员", "profitSilver"),
    GOLD_MEMBER_GROSS_PROFIT_DEG(2, "毛利额", "3001-9000", 2, "金牌会员", "profitGold"),
    DIAMOND_MEMBER_GROSS_PROFIT_DEG(2, "毛利额", "9001-0", 2, "钻石会员", "profitBore"),

;


    /**
     * The scene a row belongs to, the key getEnumByValue filters on. Its values line up with those
     * of PortraitSceneTypeEnum.
     */
    private Integer sceneType;

    private String ruleName;

    /**
     * The default threshold, kept as text. Scene 1 rows hold single numbers such as "500", and
     * scene 2 rows hold "low-high" pairs such as "2000-10000". Nothing in this enum parses it.
     */
    private String ruleValue;

    /**
     * Set to 1 on every scene 1 row and to 2 on every scene 2 row, matching the numeric and range
     * kinds named in the comment at the top.
     */
    private Integer ruleType;

    /**
     * The tag label the rule leads to. The same strings appear as tagName in
     * PatientPortraitRuleLevelEnum, so the two tables can be joined on this text.
     */
    private String tagName;

    /**
     * A distinct key per row, such as coreMemberAmount. Unlike tagName or ruleName, no two
     * constants share it.
     */
    private String ruleCode;

    PatientPortraitRuleConfigEnum(Integer sceneType, String ruleName, String ruleValue, Integer ruleType, String tagName, String ruleCode) {
        this.sceneType = sceneType;
        this.ruleName = ruleName;
        this.ruleValue = ruleValue;
        this.ruleType = ruleType;
        this.tagName = tagName;
        this.ruleCode = ruleCode;
    }

    /**
     * Null or negative input gives null, while a valid scene with no rows, such as 3, gives an
     * empty list. For example getEnumByValue(2) returns the ten contribution rows from
     * COMMON_MEMBER_AMOUNT_DEG to DIAMOND_MEMBER_GROSS_PROFIT_DEG.
     */
    public static List<PatientPortraitRuleConfigEnum> getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        List<PatientPortraitRuleConfigEnum> patientPortraitRuleConfigEnums = Lists.newArrayList();
        for (PatientPortraitRuleConfigEnum enums : values()) {
            if (value.equals(enums.getSceneType())) {
                patientPortraitRuleConfigEnums.add(enums);
            }
        }
        return patientPortraitRuleConfigEnums;
    }

    public Integer getSceneType() {
        return sceneType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public String getTagName() {
        return tagName;
    }

    public String getRuleCode() {
        return ruleCode;
    }
}
