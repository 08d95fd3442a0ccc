package com.tormeria.patient.pojo.vo.order.three.ml;

import lombok.Data;

/**
 * Page query of ML's order list (order/orderList).
 */
@Data
public class MLRequestOrderListVO {
    private Integer pageNum;
    private Integer pageSize;
}
