package com.tormeria.patient.pojo.dto.sync.order;

import java.util.List;

import lombok.Data;

/**
 * description: 订单同步支付状态列表
 */
@Data
public class SyncOrderStatusVo {

    /**
     * 支付状态
     */
    private List<SyncOrderStatusDto> payStatus;




}
