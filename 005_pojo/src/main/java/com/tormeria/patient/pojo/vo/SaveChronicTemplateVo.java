/*
 * Creates a chronic-disease template from a name and a field list; SaveChronicTemplateFieldVo
 * comes from the same package.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SaveChronicTemplateVo {
    @ApiModelProperty(value = "模版名称")
    private String groupName;
    @ApiModelProperty(value = "用户id")
    private String userId;
    @ApiModelProperty(value = "字段列表")
    private List<SaveChronicTemplateFieldVo> fieldList;
}
