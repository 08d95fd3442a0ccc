/*
 * Holds the to-do counts for prescriptions and orders. unpaid, toTake and toSend start at 0, while
 * approving, deploying and unFollow stay null until a setter fills them.
 */
package com.tormeria.patient.pojo.dto.main;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class GetDrugMainTodoValueResponseDto {

    @ApiModelProperty(value = "待审核处方数")
    private Integer approving;

    @ApiModelProperty(value = "待调配处方数")
    private Integer deploying;

    @ApiModelProperty(value = "待支付订单数")
    private Integer unpaid= 0 ;

    @ApiModelProperty(value = "待取药订单数")
    private Integer toTake = 0 ;

    @ApiModelProperty(value = "待发货订单数")
    private Integer toSend = 0 ;

    @ApiModelProperty(value = "待回访订单数")
    private Integer unFollow;
}
