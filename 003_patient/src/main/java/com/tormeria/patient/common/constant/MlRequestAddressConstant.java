package com.tormeria.patient.common.constant;

/**
 * @Description 过程数据接口地址
 */
public class MlRequestAddressConstant {

    /** 订单状态同步 */
    public static final String SYNCHRONIZE_ORDER_STATUS = "/order/syncStatus";

    /**主动拉取订单数据 */
    public static final String ACTIVELY_PULL_ORDERS = "/order/orderList";
}
