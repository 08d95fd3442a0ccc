/*
 * Paged order list for a manager, limited to an order-date window given as strings.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderListForManagerReqVo {
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    /**
     * The dates stay strings, and no parsing or range check happens here.
     */
    @ApiModelProperty(value = "下单时间起 yyyy-MM-dd")
    private String createTimeStart;
    @ApiModelProperty(value = "下单时间止 yyyy-MM-dd")
    private String createTimeEnd;
    private String userId;
}
