/*
 * Response body for a member-activity line chart: a time-axis list plus one string list per member
 * category, with Lombok generating accessors and constructors.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * @Description 会员活跃度折线响应体
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberActLineTrendVo {

    /**
     * Lombok names its accessors getXAxisTime and setXAxisTime.
     */
    @ApiModelProperty("时间轴")
    private List<String> xAxisTime;

    @ApiModelProperty("核心会员数组")
    private List<String> coreMemberList;

    @ApiModelProperty("普通会员数组")
    private List<String> commonMemberList;

    @ApiModelProperty("轻度睡眠数组")
    private List<String> lightMemberList;

    @ApiModelProperty("中度睡眠数组")
    private List<String> moderateMemberList;

    @ApiModelProperty("深度睡眠数组")
    private List<String> deepMemberList;

    @ApiModelProperty("重度睡眠数组")
    private List<String> severeMemberList;

    @ApiModelProperty("新增会员数组")
    private List<String> newMemberList;

    @ApiModelProperty("未分级数组")
    private List<String> noLevelMemberList;

    /**
     * The all-args constructor takes these ten lists in declaration order.
     */
    @ApiModelProperty("无效会员数组")
    private List<String> invalidMemberList;

}
