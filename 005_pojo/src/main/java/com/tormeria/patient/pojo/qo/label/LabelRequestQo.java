/*
 * Create-or-update request for one node of the label tree, where type marks the node as a category
 * or a label under parentId.
 */
package com.tormeria.patient.pojo.qo.label;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LabelRequestQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("标签id，新增不传")
    private String labelId;

    @ApiModelProperty("所属分类id")
    private String parentId;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("类型 1 分类 2 标签")
    private Integer type;

    /**
     * validStatus and isShow are Integer codes rather than booleans, so either may be null.
     */
    @ApiModelProperty("是否有效")
    private Integer validStatus;

    @ApiModelProperty("是否展示")
    private Integer isShow;

    @ApiModelProperty("排序")
    private Integer isSort;
}
