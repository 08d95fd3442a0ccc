/*
 * Holds the order identifier and source label used when creating an order with a third party. It
 * is a mutable bean with getters and setters, and its fields start null. equals and hashCode both
 * read orderId and then comefrom, null-safe, so instances with the same two values are equal and
 * share a hash.
 */
package com.tormeria.patient.pojo.vo.order.three.yingke;

import io.swagger.annotations.ApiModelProperty;

/**
 * 创建第三方订单参数
 */

public class CashOrderSendInfo {

    @ApiModelProperty("第三方主键ID")
    private String orderId;
    @ApiModelProperty("来源 示例医药DTP")
    private String comefrom;

    public CashOrderSendInfo() {
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getComefrom() {
        return this.comefrom;
    }

    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    public void setComefrom(final String comefrom) {
        this.comefrom = comefrom;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CashOrderSendInfo)) return false;
        final CashOrderSendInfo other = (CashOrderSendInfo) o;
        // Delegating to canEqual on the other instance keeps equality symmetric if a subclass
        // overrides it.
        if (!other.canEqual(this)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$comefrom = this.getComefrom();
        final Object other$comefrom = other.getComefrom();
        if (this$comefrom == null ? other$comefrom != null : !this$comefrom.equals(other$comefrom)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CashOrderSendInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With orderId and comefrom both null the result is 1*59+43 = 102, then 102*59+43 = 6061.
        // This matches an all-null CancelOrderSendInfo, yet equals between the two types is false.
        int result = 1;
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $comefrom = this.getComefrom();
        result = result * PRIME + ($comefrom == null ? 43 : $comefrom.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CashOrderSendInfo(orderId=" + this.getOrderId() + ", comefrom=" + this.getComefrom() + ")";
    }
}
