/*
 * Update request for one contract by its Long id, carrying a delete flag and a new contract
 * status.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UpdateContractStatusVo {
    @ApiModelProperty(value = "合约id")
    private Long id;
    @ApiModelProperty(value = "删除标识 1删除")
    private Integer deleteFlag;
    @ApiModelProperty(value = "合约状态")
    private Integer contractStatus;
}
