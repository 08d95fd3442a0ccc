/*
 * Create-or-update payload for a department by name, recording who entered it and its enable
 * status.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugDepartmentVO {
    @ApiModelProperty(value = "更新时传入")
    private Integer id;
    @ApiModelProperty(value = "科室名称")
    private String departmentName;
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;
}
