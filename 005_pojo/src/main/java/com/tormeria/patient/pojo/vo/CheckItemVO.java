/*
 * Holds only the display name of one check item.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CheckItemVO {
    @ApiModelProperty(value = "检查项名称")
    private String name;
}
