/*
 * Holds one store's member counts per activity category for the member-activity report, exported
 * by Easypoi. Only fields marked @Excel become spreadsheet columns, so region, statistics time and
 * store id stay out of the export.
 */
package com.tormeria.patient.pojo.vo.portrait;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 会员活跃情况
 * </p>
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberActListVo {

    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "门店")
    @Excel(name = "门店")
    private String storeName;

    @ApiModelProperty(value = "片区")
    private String orgName;

    /**
     * Counts are Integer rather than int, so a missing value stays null instead of zero, and
     * unboxing one for arithmetic throws NullPointerException.
     */
    @ApiModelProperty(value = "总会员")
    @Excel(name = "总会员")
    private Integer totalMemberCount;

    @ApiModelProperty(value = "核心会员")
    @Excel(name = "核心会员")
    private Integer coreMemberCount;

    @ApiModelProperty(value = "普通会员")
    @Excel(name = "普通会员")
    private Integer commonMemberCount;

    @ApiModelProperty(value = "轻度睡眠")
    @Excel(name = "轻度睡眠")
    private Integer lightMemberCount;

    @ApiModelProperty(value = "中度睡眠")
    @Excel(name = "中度睡眠")
    private Integer moderateMemberCount;

    @ApiModelProperty(value = "深度睡眠")
    @Excel(name = "深度睡眠")
    private Integer deepMemberCount;

    @ApiModelProperty(value = "重度睡眠")
    @Excel(name = "重度睡眠")
    private Integer severeMemberCount;

    @ApiModelProperty(value = "新增会员")
    @Excel(name = "新增会员")
    private Integer newMemberCount;

    /**
     * Pairs with unratedMemberRatio in the ratio object; name-based copying will not link the two.
     */
    @ApiModelProperty(value = "未分级")
    @Excel(name = "未分级")
    private Integer noLevelMemberCount;

    @ApiModelProperty(value = "无效会员")
    @Excel(name = "无效会员")
    private Integer invalidMemberCount;

    /**
     * Stored as plain text, so any date format comes from whoever sets it.
     */
    @ApiModelProperty(value = "统计时间")
    private String createTime;

    @ApiModelProperty(value = "门店id")
    private String storeId;



}
