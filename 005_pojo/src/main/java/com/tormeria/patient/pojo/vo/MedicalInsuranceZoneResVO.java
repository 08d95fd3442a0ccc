/*
 * Top node of a two-level medical-insurance pooling zone tree, holding its child zones as a list.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class MedicalInsuranceZoneResVO {
    @ApiModelProperty(value = "统筹区编码")
    private String code;
    @ApiModelProperty(value = "统筹区名称")
    private String name;
    @ApiModelProperty(value = "上级编码")
    private String parentCode;
    @ApiModelProperty(value = "类型 2一级 3二级")
    private Integer type;
    /**
     * The list may be null or empty, and each child entry carries its own parentCode string.
     */
    @ApiModelProperty(value = "下级统筹区")
    private List<MedicalInsuranceZoneChildrenResVO> children;
}
