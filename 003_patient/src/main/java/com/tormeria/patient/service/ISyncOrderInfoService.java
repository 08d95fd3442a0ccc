package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.sync.order.SyncOrderStatusDto;

import java.util.List;

/**
 * @ClassName ISyncOrderInfoService
 */
public interface ISyncOrderInfoService {
    /**
     * 同步订单支付状态
     * @param requestBody
     */
    public void payStatus(List<SyncOrderStatusDto> requestBody);
}
