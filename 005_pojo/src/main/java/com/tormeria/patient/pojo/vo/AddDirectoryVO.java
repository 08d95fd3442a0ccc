package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Id 0 adds a top-level node; otherwise id names the node (parent when adding).
 */
@Data
public class AddDirectoryVO {
    @ApiModelProperty(value = "分类id，新增时为父级id，0为一级")
    private Integer id;
    @ApiModelProperty(value = "分类名称")
    private String illnessName;
    @ApiModelProperty(value = "层级")
    private Integer level;
    @ApiModelProperty(value = "品牌id")
    private String brandId;
    @ApiModelProperty(value = "账号")
    private String accountNo;
}
