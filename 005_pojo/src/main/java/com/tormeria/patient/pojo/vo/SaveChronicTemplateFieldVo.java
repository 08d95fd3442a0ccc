/*
 * Describes one chronic template field to save: its name, selectable values and numeric type code,
 * with Lombok accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SaveChronicTemplateFieldVo {

    @ApiModelProperty("字段名")
    private String itemName;

    @ApiModelProperty("字段选择值")
    private String listItem;

    @ApiModelProperty("字段类型：1:字符串2:日期3:区间4:单选5:多选")
    private Integer fieldType;

}
