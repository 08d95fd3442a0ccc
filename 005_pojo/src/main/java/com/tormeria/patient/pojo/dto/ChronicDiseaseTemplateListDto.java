/*
 * Groups one disease's template fields for display with its id, name, sort, default and
 * common-record flags; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 慢病模板信息
 */
@Data
public class ChronicDiseaseTemplateListDto {
    @ApiModelProperty("疾病id")
    private Long groupId;
    @ApiModelProperty("疾病名称")
    private String groupName;
    @ApiModelProperty("排序")
    private Integer groupSort;
    @ApiModelProperty("是否是默认模板1:是 2:不是")
    private Integer isDefaultGroup;
    @ApiModelProperty("是否为通用药历标志位")
    private Integer isCommonMedical;
    @ApiModelProperty("模版字段")
    private List<ChronicTemplateFieldDto> fieldList;

}
