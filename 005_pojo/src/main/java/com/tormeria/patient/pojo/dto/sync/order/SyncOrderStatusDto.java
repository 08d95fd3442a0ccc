package com.tormeria.patient.pojo.dto.sync.order;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
* description:  订单同步查询支付状态
*/
@Data
public class SyncOrderStatusDto {

    /**
     * 订单号
     */
    private String orderId;

    /**
     *订单状态
     */
    private Integer orderStatus;

    /**
     * 业务实际收款金额
     */
    private BigDecimal businessAmount;

    /**
     * 业务实际收款时间
     */
    private String businessTime;

    /**
     * 订单支付方式
     */

    private List<SyncOrderStatusPayTypeDto> payTypeList;


}
