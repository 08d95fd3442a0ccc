/*
 * Holds one store's share of members in each category for an API response and an Excel export.
 * Each ratio is kept as a String, so the value is stored and exported exactly as text, with no
 * numeric type or rounding applied here.
 */
package com.tormeria.patient.pojo.vo.portrait;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class MemberDetailRatioVo {

    /**
     * 门店名称
     */
    @ApiModelProperty(value = "门店名称")
    @Excel(name = "门店名称")
    private String storeName;

    /**
     * 核心会员
     */
    @ApiModelProperty(value = "核心会员")
    @Excel(name = "核心会员")
    private String coreMemberRatio;

    /**
     * 普通会员
     */
    @ApiModelProperty(value = "普通会员")
    @Excel(name = "普通会员")
    private String commonMemberRatio;

    /**
     * 轻度睡眠
     */
    @ApiModelProperty(value = "轻度睡眠")
    @Excel(name = "轻度睡眠")
    private String lightMemberRatio;

    /**
     * 中度睡眠
     */
    @ApiModelProperty(value = "中度睡眠")
    @Excel(name = "中度睡眠")
    private String moderateMemberRatio;

    /**
     * 深度睡眠
     */
    @ApiModelProperty(value = "深度睡眠")
    @Excel(name = "深度睡眠")
    private String deepMemberRatio;

    /**
     * 重度睡眠
     */
    @ApiModelProperty(value = "重度睡眠")
    @Excel(name = "重度睡眠")
    private String severeMemberRatio;

    /**
     * 新增会员
     */
    @ApiModelProperty(value = "新增会员")
    @Excel(name = "新增会员")
    private String newMemberRatio;

    /**
     * 未分级
     */
    @ApiModelProperty(value = "未分级")
    @Excel(name = "未分级")
    private String unratedMemberRatio;

    /**
     * 无效会员
     */
    @ApiModelProperty(value = "无效会员")
    @Excel(name = "无效会员")
    private String invalidMemberRatio;
}
