/*
 * Applies one status to the checked ids on behalf of a user.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class BatchUpdateQuestionDto {
    @ApiModelProperty("选中的id")
    private List<String> checkedIds;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("操作人id")
    private String userId;
}
