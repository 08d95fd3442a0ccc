/*
 * Query by brand id and month, the month being a string in yyyy-MM form as labelled.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderQueryVo {
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;
    @ApiModelProperty(value = "月份 yyyy-MM")
    private String month;
}
