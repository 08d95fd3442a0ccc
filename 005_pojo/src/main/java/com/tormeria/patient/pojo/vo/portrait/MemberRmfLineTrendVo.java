/*
 * Carries the data for a line chart of member value segments over time: a list of time-axis labels
 * plus eight lists, one per segment named in the Swagger descriptions. Lombok generates accessors,
 * equals/hashCode, toString and an all-args constructor that takes the fields in declaration
 * order.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor

public class MemberRmfLineTrendVo {


    /**
     * Labels for the horizontal axis. These, like every segment value below, are held as strings
     * rather than numbers.
     */
    @ApiModelProperty(value = "时间轴")
    private List<String> xAxisTime;

    @ApiModelProperty(value = "重要保持数组")
    private List<String> importMainList;

    @ApiModelProperty(value = "重要价值数组")
    private List<String> importValueList;

    @ApiModelProperty(value = "重要发展数组")
    private List<String> importDevelopList;

    @ApiModelProperty(value = "重要挽留数组")
    private List<String> importRetentionList;

    @ApiModelProperty(value = "一般重要数组")
    private List<String> commonImportList;

    @ApiModelProperty(value = "一般客户数组")
    private List<String> commonMemberList;

    @ApiModelProperty(value = "一般挽留数组")
    private List<String> commonRetentionList;

    @ApiModelProperty(value = "无价值数组")
    private List<String> notValueList;
}
