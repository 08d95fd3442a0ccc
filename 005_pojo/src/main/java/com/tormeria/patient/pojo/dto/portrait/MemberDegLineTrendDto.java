/*
 * Holds one point of a member-tier trend line, a text time label plus five Integer counts, and
 * their declaration order fixes the all-args constructor's parameter order.
 */
package com.tormeria.patient.pojo.dto.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 会员等级折线统计
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberDegLineTrendDto {

    /**
     * A plain String, so its date format is set by whoever fills it.
     */
    @ApiModelProperty(value = "统计时间")
    private String createTime;

    @ApiModelProperty(value = "普卡会员数量")
    private Integer commonMemberCount;

    @ApiModelProperty(value = "铜卡会员数量")
    private Integer copperMemberCount;

    @ApiModelProperty(value = "银卡会员数量")
    private Integer sliverMemberCount;

    @ApiModelProperty(value = "金卡会员数量")
    private Integer goldMemberCount;

    @ApiModelProperty(value = "钻石会员数量")
    private Integer diamondMemberCount;
}
