package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * isDelete 1 deletes the template groupId; otherwise the flags of field id are updated.
 */
@Data
public class ChronicTemplateFieldVo {
    @ApiModelProperty(value = "字段id")
    private Long id;
    @ApiModelProperty(value = "模版id")
    private Long groupId;
    @ApiModelProperty(value = "是否删除模版 1删除")
    private Integer isDelete;
    @ApiModelProperty(value = "是否必填")
    private Integer isRequired;
    @ApiModelProperty(value = "是否选中")
    private Integer isSelect;
}
