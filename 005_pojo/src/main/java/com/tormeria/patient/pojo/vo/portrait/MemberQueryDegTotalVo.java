/*
 * Carries member counts for each card tier plus an overall total, as a Swagger-documented model
 * with Lombok-generated accessors and constructors.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes the six counts in declaration order, so reordering fields
 * silently changes what existing calls pass.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberQueryDegTotalVo {

    @ApiModelProperty(value = "总计")
    private Integer totalCount;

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
