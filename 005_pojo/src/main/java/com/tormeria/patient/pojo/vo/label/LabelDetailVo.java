/*
 * Request and response body for adding or editing a label or category. The descriptions require
 * labelId on update and parentId on create, but nothing in this class checks either.
 */
package com.tormeria.patient.pojo.vo.label;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LabelDetailVo {
    @ApiModelProperty(value = "标签id,更新时必填")
    private String labelId;
    @ApiModelProperty(value = "标签-分类名称")
    private String labelName;
    @ApiModelProperty(value = "父id,标签新增时必填")
    private String parentId;
    @ApiModelProperty(value = "父id,标签新增时必填")
    private String parentName;
    @ApiModelProperty(value = "是否有效： -1【无效】1【有效")
    private Integer validStatus;//是否有效：-1【无效】1【有效
    /**
     * Uses the same -1/1 coding as validStatus: -1 hidden, 1 shown.
     */
    @ApiModelProperty(value = "是否展示：-1不展示；1展示")
    private Integer isShow;
    @ApiModelProperty(value = "排序值")
    private Integer isSort;
}
