package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 上一月会员分级数量
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MemberLastDetailVo {

    /**
     * 月份
     */
    private String lastMonthName;

    /**
     * 核心会员数量
     * */
    @ApiModelProperty("核心会员")
    private Integer lastCoreMemberCount;

    /**
     * 普通会员数量
     * */
    @ApiModelProperty("普通会员")
    private Integer lastCommonMemberCount;

    /**
     * 轻度睡眠数量
     * */
    @ApiModelProperty("轻度睡眠")
    private Integer lastLightMemberCount;

    /**
     * 中度睡眠数量
     * */
    @ApiModelProperty("中度睡眠")
    private Integer lastModerateMemberCount;

    /**
     * 深度睡眠数量
     * */
    @ApiModelProperty("深度睡眠")
    private Integer lastDeepMemberCount;

    /**
     * 重度数量
     * */
    @ApiModelProperty("重度睡眠")
    private Integer lastSevereMemberCount;

    /**
     * 新增会员数量
     * */
    @ApiModelProperty("新增会员")
    private Integer lastNewMemberCount;
    /**
     * 未分级数量
     * */
    @ApiModelProperty("未分级")
    private Integer lastUnratedMemberCount;


    /**
     * 无效数量
     * */
    @ApiModelProperty("无效会员")
    private Integer lastInvalidMemberCount;



}
