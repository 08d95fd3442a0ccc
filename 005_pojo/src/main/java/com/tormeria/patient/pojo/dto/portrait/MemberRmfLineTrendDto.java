/*
 * Holds one point of a trend line: a time label and eight Integer counts, one per layer named in
 * the Swagger labels; Lombok generates accessors, equals/hashCode, toString and both constructors.
 */
package com.tormeria.patient.pojo.dto.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 会员RMF分层数量折线趋势
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class MemberRmfLineTrendDto {

    /**
     * Kept as a String, so its date format is set by whoever fills it, not by this type.
     */
    @ApiModelProperty("统计时间")
    private String createTime;

    /**
     * Counts are Integer wrappers, so an unset count stays null rather than zero.
     */
    @ApiModelProperty("重要保持数量")
    private Integer importMainCount;

    @ApiModelProperty("重要价值数量")
    private Integer importValueCount;

    @ApiModelProperty("重要发展数量")
    private Integer importDevelopCount;

    @ApiModelProperty("重要挽留数量")
    private Integer importRetentionCount;

    @ApiModelProperty("一般重要数量")
    private Integer commonImportCount;

    @ApiModelProperty("一般客户数量")
    private Integer commonMemberCount;

    @ApiModelProperty("一般挽留数量")
    private Integer commonRetentionCount;

    @ApiModelProperty("无价值数量")
    private Integer notValueCount;


}
