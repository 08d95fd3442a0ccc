/*
 * Groups one detection item's id, name, sort order, display flag and icon with its list of child
 * threshold entries. Lombok @Data generates the accessors.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ThresholdQuotaListDto {
    @ApiModelProperty("检测项目id")
    private Long groupId;

    @ApiModelProperty("项目名称")
    private String groupName;

    @ApiModelProperty("排序")
    private Integer groupSort;

    @ApiModelProperty("是否显示1:是 2:不是")
    private Integer isDisplay;
    private String icon;

    @ApiModelProperty("检测子级")
    private List<ThresholdQuotaFieldDto> fieldList;
}
