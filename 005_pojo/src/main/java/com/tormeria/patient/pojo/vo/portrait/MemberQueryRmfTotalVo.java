/*
 * Holds member counts for eight value segments, from important-retention to no-value, as a
 * Swagger-documented model whose Lombok annotations supply accessors, equality and both
 * constructors.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MemberQueryRmfTotalVo {

    @ApiModelProperty(value = "重要保持数量")
    private Integer importMainCount;

    @ApiModelProperty(value = "重要价值数量")
    private Integer importValueCount;

    @ApiModelProperty(value = "重要发展数量")
    private Integer importDevelopCount;

    @ApiModelProperty(value = "重要挽留数量")
    private Integer importRetentionCount;

    @ApiModelProperty(value = "一般重要数量")
    private Integer commonImportCount;

    /**
     * Named like a field of MemberQueryDegTotalVo, but here it counts the general-customer segment
     * rather than a card tier.
     */
    @ApiModelProperty(value = "一般客户数量")
    private Integer commonMemberCount;

    @ApiModelProperty(value = "一般挽留数量")
    private Integer commonRetentionCount;

    @ApiModelProperty(value = "无价值数量")
    private Integer notValueCount;



}
