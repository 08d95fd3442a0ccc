/*
 * Carries, as text, each member activity category's share for the member-activity report. Lombok
 * generates accessors, equals, hashCode, toString and a constructor taking all nine ratios.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 会员活跃情况占比
 * </p>
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberActListRatioVo {
    /**
     * The all-args constructor takes fields in declaration order, so reordering or inserting a
     * field silently shifts the arguments of every positional caller.
     */
    @ApiModelProperty(value = "核心会员")
    private String coreMemberRatio;

    @ApiModelProperty(value = "普通会员")
    private String commonMemberRatio;

    @ApiModelProperty(value = "轻度睡眠")
    private String lightMemberRatio;

    @ApiModelProperty(value = "中度睡眠")
    private String moderateMemberRatio;

    @ApiModelProperty(value = "深度睡眠")
    private String deepMemberRatio;

    @ApiModelProperty(value = "重度睡眠")
    private String severeMemberRatio;

    @ApiModelProperty(value = "新增会员")
    private String newMemberRatio;

    /**
     * Pairs with noLevelMemberCount in MemberActListVo; the names differ, so copying by matching
     * property names skips this field.
     */
    @ApiModelProperty(value = "未分级")
    private String unratedMemberRatio;

    @ApiModelProperty(value = "无效会员")
    private String invalidMemberRatio;
}
