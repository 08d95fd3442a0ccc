/*
 * Serializable request body for changing a prescription's status: examineStatus takes review codes
 * 20 or 30, or dispensing codes 40 or 50.
 */
package com.tormeria.patient.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("修改处方状态参数")
public class UpdateMainStatusVO implements Serializable {

    @ApiModelProperty("处方id")
    private String mainId;
    @ApiModelProperty("审核状态 审核成功 20  审核失败 30  调配成功 40  调配失败 50")
    private Integer examineStatus;

}
