/*
 * Lists tag labels with a numeric level per scene type and returns the tags of one scene. In
 * declaration order, scene 1 levels run from 8 down to 0 and scene 2 levels run from 1 up to 5.
 * Callers that need a ranking should sort by tagLevel rather than rely on list order.
 */
package com.tormeria.patient.common.enums.portrait;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 标签等级
 */
public enum PatientPortraitRuleLevelEnum {
    /***
     * 数据字典标签等级 场景类型 1:按活跃度 2:按贡献度 3:按rmf
     */

    //scene_type 1
    NEW_VIP_ACT("新增会员",8,1),
    CORE_MEMBER_ACT("核心会员",7,1),

    COMMON_MEMBER_ACT("普通会员",6,1),
    INLAID_MEMBER_ACT("无效会员",5,1),
    SEVERE_MEMBER_ACT("重度睡眠",4,1),

    DEEP_MEMBER_ACT("深度睡眠",3,1),
    MODERATE_MEMBER_ACT("中度睡眠",2,1),
    LIGHT_MEMBER_ACT("轻度睡眠",1,1),
    /**
     * Level 0 is the ungraded tag for scene 1. Like NEW_VIP_ACT, it has no matching row in
     * PatientPortraitRuleConfigEnum.
     */
    NO_LEVEL_ACT("未分级",0,1),

    //sceneType 2
    COMMON_MEMBER_DEG("普卡会员",1,2),
    COPPER_MEMBER_DEG("铜牌会员",2,2),
    SLIVER_MEMBER_DEG("银牌会员",3,2),
    GOLD_MEMBER_DEG("金牌会员",4,2),
    DIAMOND_MEMBER_DEG("钻石会员",5,2),

    ;

    private String tagName;

    private Integer tagLevel;

    private Integer sceneType;

    /**
     * Unlike PatientPortraitRuleConfigEnum.getEnumByValue, null or negative input gives an empty
     * list and never null, so the result can be iterated directly. Scene 3 also gives an empty
     * list, since no constant carries it.
     */
    public static List<PatientPortraitRuleLevelEnum> getEnumBySceneType(Integer sceneType) {
        if (sceneType == null || sceneType < 0) {
            return Lists.newArrayList();
        }
        List<PatientPortraitRuleLevelEnum> patientPortraitRuleLevelEnums = Lists.newArrayList();
        for (PatientPortraitRuleLevelEnum enums : values()) {
            if (sceneType.equals(enums.getSceneType())) {
                patientPortraitRuleLevelEnums.add(enums);
            }
        }
        return patientPortraitRuleLevelEnums;
    }

    public String getTagName() {
        return tagName;
    }

    public Integer getTagLevel() {
        return tagLevel;
    }

    public Integer getSceneType() {
        return sceneType;
    }

    PatientPortraitRuleLevelEnum(String tagName, Integer tagLevel, Integer sceneType) {
        this.tagName = tagName;
        this.tagLevel = tagLevel;
        this.sceneType = sceneType;
    }
}
