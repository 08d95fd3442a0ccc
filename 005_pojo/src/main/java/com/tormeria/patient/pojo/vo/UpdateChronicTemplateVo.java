/*
 * Update request for a chronic-disease template, where groupId picks the template and the name and
 * field list carry the new values.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class UpdateChronicTemplateVo {
    @ApiModelProperty(value = "模版id")
    private Long groupId;
    @ApiModelProperty(value = "模版名称")
    private String groupName;
    @ApiModelProperty(value = "用户id")
    private String userId;
    @ApiModelProperty(value = "字段列表")
    private List<UpdateChronicTemplateFieldVo> fieldList;
}
