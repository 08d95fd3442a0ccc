/*
 * Names one shopping-cart record to delete by its Long id.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DelItemVO {
    @ApiModelProperty(value = "购物车记录id")
    private Long id;
}
