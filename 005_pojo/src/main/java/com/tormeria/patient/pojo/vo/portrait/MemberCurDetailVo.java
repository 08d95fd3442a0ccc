/*
 * Lombok generates getters, setters, equals, hashCode, toString and both constructors for this
 * holder of one month's member counts per category. The all-args constructor takes the values in
 * field declaration order, starting with curMonthName.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MemberCurDetailVo {
    /**
     * Plain String label with no Swagger description, unlike every count field below.
     */
    private String curMonthName;

    @ApiModelProperty("核心会员")
    private Integer curCoreMemberCount;

    @ApiModelProperty("普通会员")
    private Integer curCommonMemberCount;

    @ApiModelProperty("轻度睡眠")
    private Integer curLightMemberCount;

    @ApiModelProperty("中度睡眠")
    private Integer curModerateMemberCount;

    @ApiModelProperty("深度睡眠")
    private Integer curDeepMemberCount;

    @ApiModelProperty("重度睡眠")
    private Integer curSevereMemberCount;

    @ApiModelProperty("新增会员")
    private Integer curNewMemberCount;

    /**
     * Integer wrappers stay null when unset, so an absent count remains distinct from zero.
     */
    @ApiModelProperty("未分级")
    private Integer curUnratedMemberCount;

    @ApiModelProperty("无效会员")
    private Integer curInvalidMemberCount;
}
