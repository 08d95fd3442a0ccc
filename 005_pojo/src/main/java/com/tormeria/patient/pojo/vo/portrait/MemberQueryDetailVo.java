/*
 * Holds one store's member-portrait figures as a Lombok data object: Integer counts per member
 * category for a current (cur) and a last period, a String ratio per category, and totals. Lombok
 * generates the accessors, equals, hashCode, toString and both constructors; the all-argument
 * constructor takes fields in declaration order, so reordering fields changes its signature.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 类功能描述：会员画像查询VO层
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MemberQueryDetailVo {

    @ApiModelProperty(value = "门店")
    private String storeName;

    /**
     * The cur counts are boxed Integers, so an unset count is null rather than zero.
     */
    @ApiModelProperty(value = "核心会员")
    private Integer curCoreMemberCount;

    @ApiModelProperty(value = "普通会员")
    private Integer curCommonMemberCount;

    @ApiModelProperty(value = "轻度睡眠")
    private Integer curLightMemberCount;

    @ApiModelProperty(value = "中度睡眠")
    private Integer curModerateMemberCount;

    @ApiModelProperty(value = "深度睡眠")
    private Integer curDeepMemberCount;

    @ApiModelProperty(value = "重度睡眠")
    private Integer curSevereMemberCount;

    @ApiModelProperty(value = "新增会员")
    private Integer curNewMemberCount;

    @ApiModelProperty(value = "未分级")
    private Integer curUnratedMemberCount;

    @ApiModelProperty(value = "无效会员")
    private Integer curInvalidMemberCount;

    /**
     * The last counts mirror the cur ones field for field and reuse the same Swagger labels, so
     * the API docs alone don't tell the two periods apart.
     */
    @ApiModelProperty(value = "核心会员")
    private Integer lastCoreMemberCount;

    @ApiModelProperty(value = "普通会员")
    private Integer lastCommonMemberCount;

    @ApiModelProperty(value = "轻度睡眠")
    private Integer lastLightMemberCount;

    @ApiModelProperty(value = "中度睡眠")
    private Integer lastModerateMemberCount;

    @ApiModelProperty(value = "深度睡眠")
    private Integer lastDeepMemberCount;

    @ApiModelProperty(value = "重度睡眠")
    private Integer lastSevereMemberCount;

    @ApiModelProperty(value = "新增会员")
    private Integer lastNewMemberCount;

    @ApiModelProperty(value = "未分级")
    private Integer lastUnratedMemberCount;

    @ApiModelProperty(value = "无效会员")
    private Integer lastInvalidMemberCount;

    /**
     * Ratios are Strings and this class does no arithmetic, so their format is fixed by whoever
     * fills them.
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

    @ApiModelProperty(value = "未分级")
    private String unratedMemberRatio;

    @ApiModelProperty(value = "无效会员")
    private String invalidMemberRatio;

    /**
     * Totals and name fields carry no Swagger description.
     */
    private Integer curTotalMemberCount;

    private Integer lastTotalMemberCount;

    private String curName;

    private String lastName;

    private String ratioName;

    /**
     * Unlike the count totals, this total is a String, like the ratio fields.
     */
    private String ratioTotalMemberCount;


}
