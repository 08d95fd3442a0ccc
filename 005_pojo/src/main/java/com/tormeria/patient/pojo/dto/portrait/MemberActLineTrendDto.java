/*
 * Holds one point of a member-activity trend line, a text time label plus nine Integer counts, and
 * Lombok's all-args constructor takes them in declaration order, so moving a field changes that
 * constructor's parameters.
 */
package com.tormeria.patient.pojo.dto.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 会员活跃统计
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberActLineTrendDto {

    @ApiModelProperty(value = "统计时间")
    private String createTime;

    /**
     * Like every count here, a boxed Integer that the no-args constructor leaves null until set,
     * so readers must allow for null rather than zero.
     */
    @ApiModelProperty(value = "核心会员数量")
    private Integer coreMemberCount;

    @ApiModelProperty(value = "普通会员数量")
    private Integer commonMemberCount;

    @ApiModelProperty(value = "轻度睡眠数量")
    private Integer lightMemberCount;

    @ApiModelProperty(value = "中度睡眠数量")
    private Integer moderateMemberCount;

    @ApiModelProperty(value = "深度睡眠数量")
    private Integer deepMemberCount;

    @ApiModelProperty(value = "重度数量")
    private Integer severeMemberCount;

    @ApiModelProperty(value = "新增会员数量")
    private Integer newMemberCount;

    @ApiModelProperty(value = "未分级数量")
    private Integer noLevelMemberCount;

    @ApiModelProperty(value = "无效会员数量")
    private Integer invalidMemberCount;

}
