/*
 * Groups order entries under one channel: a channel id and name plus a list of
 * SyncOrderInfoRequestVO objects. The list is stored and returned by reference, so callers share
 * and can change it, and it may be null.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import java.util.List;

public class SyncOrderRequestVO {
    // 对接渠道id
    private String presChannelId;
    // 对接渠道名称
    private String presChannelName;
    // 订单详情
    private List<SyncOrderInfoRequestVO> orderInfos;
    public String getPresChannelId() {
        return presChannelId;
    }

    public String getPresChannelName() {
        return presChannelName;
    }

    public List<SyncOrderInfoRequestVO> getOrderInfos() {
        return orderInfos;
    }

    public void setPresChannelId(String presChannelId) {
        this.presChannelId = presChannelId;
    }

    public void setPresChannelName(String presChannelName) {
        this.presChannelName = presChannelName;
    }

    public void setOrderInfos(List<SyncOrderInfoRequestVO> orderInfos) {
        this.orderInfos = orderInfos;
    }
}
