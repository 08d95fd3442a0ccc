package com.tormeria.patient.common.constant;

/**
 * @Description: 冷链相关Constant
 */
public class ColdChainConstant {

    /** 线程池查询冷链物流状态Key */
    public final static String COLD_CHAIN_QUERY_DELAY_KEY_NAME = "coldChain:query:delay";

    /** 线程池查询冷链物流状态延迟时间 */
    public final static long COLD_CHAIN_QUERY_DELAY_TIME = 3L;


    /** 冷链物流信息缓存Key */
    public final static String COLD_CHAIN_DELIVER_STATUS_CACHE_NAME = "coldChain:cache:deliverStatus";

}
