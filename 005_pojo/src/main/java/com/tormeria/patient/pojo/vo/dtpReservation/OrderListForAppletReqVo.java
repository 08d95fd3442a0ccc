/*
 * Applet order-list query where PageVO supplies paging and this class adds a status filter and a
 * required account number.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import com.tormeria.patient.pojo.vo.page.PageVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * <p>小程序订单列表查询条件</p>
 */
@Data
public class OrderListForAppletReqVo extends PageVO {
    /**
     * Boxed, so it can be null when no status filter is sent.
     */
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    @ApiModelProperty(value = "账号")
    @NotBlank
    private String accountNo;
}
