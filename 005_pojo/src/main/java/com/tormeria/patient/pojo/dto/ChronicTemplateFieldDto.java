/*
 * Carries one chronic-disease template field: its type, choice values, default, selected and
 * required flags, and submitted value.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ChronicTemplateFieldDto {
    @ApiModelProperty("字段id")
    private Long id;

    @ApiModelProperty(value = "字段名")
    private String itemName;

    @ApiModelProperty(value = "字段选择值")
    private String listItem;

    private Integer sort;
    @ApiModelProperty("字段类型：1:字符串2:日期3:区间4:单选5:多选")
    private Integer fieldType;
    @ApiModelProperty("是否是默认字段1:是 2:不是")
    private Integer isDefault;
    /**
     * isSelect and isRequired mark "no" with -1, but isDefault uses 2.
     */
    @ApiModelProperty("是否选中：1:是-1:不是")
    private Integer isSelect;
    @ApiModelProperty("是否必填：1：是 -1：不是")
    private Integer isRequired;
    @ApiModelProperty(value = "提交值")
    private String submitValue;

}
