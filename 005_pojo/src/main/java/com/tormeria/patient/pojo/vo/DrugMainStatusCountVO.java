/*
 * Carries only the user id for a status-count request.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugMainStatusCountVO {
    @ApiModelProperty(value = "用户id")
    private String userId;
}
