package com.tormeria.patient.pojo.vo.label;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * One label category with its labels, for the label condition picker.
 */
@Data
public class CategoryTreeVo {
    @ApiModelProperty(value = "分类id")
    private String labelId;
    @ApiModelProperty(value = "分类名称")
    private String labelName;
    @ApiModelProperty(value = "分类下的标签")
    private List<CategoryConditionVo> children;
}
