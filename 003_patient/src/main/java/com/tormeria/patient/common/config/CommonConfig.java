package com.tormeria.patient.common.config;

/**
 * 通用配置
 *
 */
public class CommonConfig {


    /**
     * 搜索列表中,时间查询的开始时间后缀的补全
     * 例：时间查询输入'2021-08-17',补全后——`2021-08-17 00:00:00`
     */
    public static final String SEARCH_LIST_QUERY_START_SUFFIX = " 00:00:00";


    /**
     * 搜索列表中,时间查询的结束时间后缀的补全
     * 例：时间查询输入'2021-08-17',补全后——`2021-08-17 23:59:59`
     */
    public static final String SEARCH_LIST_QUERY_END_SUFFIX = " 23:59:59";


}
