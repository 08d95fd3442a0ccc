/*
 * Describes one chronic-disease template field to update: its name, selectable values, sort
 * position, type code and flag codes.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UpdateChronicTemplateFieldVo {
    @ApiModelProperty("字段id")
    private Long id;
    @ApiModelProperty("字段名")
    private String itemName;
    @ApiModelProperty("字段选择值")
    private String listItem;
    /**
     * Sort position; it has no Swagger description.
     */
    private Integer sort;
    @ApiModelProperty("字段类型：1:字符串2:日期3:区间4:单选5:多选")
    private Integer fieldType;
    @ApiModelProperty("是否是默认字段1:是 2:不是")
    private Integer isDefault;
    /**
     * Selected and required use 1 and -1, while isDefault uses 1 and 2.
     */
    @ApiModelProperty("是否选中：1:是-1:不是")
    private Integer isSelect;
    @ApiModelProperty("是否必填：1：是 -1：不是")
    private Integer isRequired;
}
