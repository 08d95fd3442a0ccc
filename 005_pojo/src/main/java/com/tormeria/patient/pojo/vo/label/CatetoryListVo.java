/*
 * Holds one row of a category or label list, with a delete flag and the number of labels it has.
 */
package com.tormeria.patient.pojo.vo.label;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CatetoryListVo {
    @ApiModelProperty(value = "分类名、标签id")
    private String labelId;
    @ApiModelProperty(value = "分类名、标签名称")
    private String labelName;
    /**
     * The description gives 1 for deleted and 0 for kept; being an Integer, it is null until set.
     */
    @ApiModelProperty(value = "是否删除:1:删除：0：不删除")
    private Integer isDelFlag;
    @ApiModelProperty(value = "标签数")
    private Integer labelCount;
}
