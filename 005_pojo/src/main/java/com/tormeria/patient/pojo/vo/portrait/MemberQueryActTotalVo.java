/*
 * Carries a member activity summary: a total plus one Integer count each for member grades, sleep
 * levels, new, unrated and invalid members, with Swagger labels for the API docs. Lombok generates
 * accessors, equals, hashCode, toString, a no-arg constructor and an all-args constructor whose
 * ten parameters follow field declaration order.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员的活跃度统计
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberQueryActTotalVo {

    /**
     * Boxed Integer, so an unset count stays null rather than zero; nothing here derives it from
     * the other counts or checks that it matches them.
     */
    @ApiModelProperty("总计")
    private Integer totalCount;

    /**
     * 核心会员数量
     * */
    @ApiModelProperty("核心会员数量")
    private Integer coreMemberCount;

    /**
     * 普通会员数量
     * */
    @ApiModelProperty("普通会员数量")
    private Integer commonMemberCount;

    /**
     * 轻度睡眠数量
     * */
    @ApiModelProperty("轻度睡眠数量")
    private Integer lightMemberCount;

    /**
     * 中度睡眠数量
     * */
    @ApiModelProperty("中度睡眠数量")
    private Integer moderateMemberCount;

    /**
     * 深度睡眠数量
     * */
    @ApiModelProperty("深度睡眠数量")
    private Integer deepMemberCount;

    /**
     * 重度数量
     * */
    @ApiModelProperty("重度数量")
    private Integer severeMemberCount;

    /**
     * 新增会员数量
     * */
    @ApiModelProperty("新增会员数量")
    private Integer newMemberCount;
    /**
     * 未分级数量
     * */
    @ApiModelProperty("未分级数量")
    private Integer noLevelMemberCount;


    /**
     * 无效数量
     * */
    @ApiModelProperty("无效会员数量")
    private Integer invalidMemberCount;

}
