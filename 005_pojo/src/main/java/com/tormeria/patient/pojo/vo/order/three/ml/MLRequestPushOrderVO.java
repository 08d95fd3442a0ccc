package com.tormeria.patient.pojo.vo.order.three.ml;

import com.tormeria.patient.pojo.dto.order.ml.MLResponseOrderListDto;

import lombok.Data;

/**
 * An order pushed by ML has the same shape as one entry of ML's order list.
 */
@Data
public class MLRequestPushOrderVO extends MLResponseOrderListDto {
}
