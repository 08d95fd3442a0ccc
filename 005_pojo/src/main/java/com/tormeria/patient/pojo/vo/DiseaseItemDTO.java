/*
 * Holds only the name of one disease item.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DiseaseItemDTO {
    @ApiModelProperty(value = "疾病名称")
    private String name;
}
