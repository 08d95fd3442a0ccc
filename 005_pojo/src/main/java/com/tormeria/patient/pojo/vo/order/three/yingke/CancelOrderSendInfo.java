/*
 * Holds the two values of an order-cancel request: the order identifier and its source label. It
 * is a mutable bean whose fields start null and are filled only through the setters. Equality,
 * hashing and the text form all read both fields through the getters, so two instances with the
 * same pair of values, nulls included, are equal and hash alike.
 */
package com.tormeria.patient.pojo.vo.order.three.yingke;

import io.swagger.annotations.ApiModelProperty;

/**
 * 取消订单参数
 */

public class CancelOrderSendInfo {
    @ApiModelProperty("第三方主键ID")
    private String orderid;
    @ApiModelProperty("来源 示例医药DTP")
    private String comefrom;

    public CancelOrderSendInfo() {
    }

    public String getOrderid() {
        return this.orderid;
    }

    public String getComefrom() {
        return this.comefrom;
    }

    public void setOrderid(final String orderid) {
        this.orderid = orderid;
    }

    public void setComefrom(final String comefrom) {
        this.comefrom = comefrom;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CancelOrderSendInfo)) return false;
        final CancelOrderSendInfo other = (CancelOrderSendInfo) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        final Object this$orderid = this.getOrderid();
        final Object other$orderid = other.getOrderid();
        if (this$orderid == null ? other$orderid != null : !this$orderid.equals(other$orderid)) return false;
        final Object this$comefrom = this.getComefrom();
        final Object other$comefrom = other.getComefrom();
        if (this$comefrom == null ? other$comefrom != null : !this$comefrom.equals(other$comefrom)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CancelOrderSendInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // With both fields null the hash is 1*59+43 = 102, then 102*59+43 = 6061.
        int result = 1;
        final Object $orderid = this.getOrderid();
        result = result * PRIME + ($orderid == null ? 43 : $orderid.hashCode());
        final Object $comefrom = this.getComefrom();
        result = result * PRIME + ($comefrom == null ? 43 : $comefrom.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CancelOrderSendInfo(orderid=" + this.getOrderid() + ", comefrom=" + this.getComefrom() + ")";
    }
}
