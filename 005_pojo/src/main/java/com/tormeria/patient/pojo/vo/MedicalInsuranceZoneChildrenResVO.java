/*
 * Leaf entry of a medical-insurance pooling zone tree; it has no children list, so the tree stops
 * at two levels.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MedicalInsuranceZoneChildrenResVO {
    @ApiModelProperty(value = "统筹区编码")
    private String code;
    @ApiModelProperty(value = "统筹区名称")
    private String name;
    @ApiModelProperty(value = "上级编码")
    private String parentCode;
    @ApiModelProperty(value = "类型")
    private Integer type;
}
