/*
 * Defines Redis key prefixes and lifetimes shared across the patient platform: a payment
 * serial-number lock, cache entries for the home page, dashboards and overview screens, order and
 * record detail keys, an upload lock, failed upload data and call-center keys. Most prefixes start
 * with the byh-patient-platform: namespace and end in a colon, ready for a suffix. A few, such as
 * PATIENT_MAIN_DETAIL_PRESID:, uploadFailedData: and the CALL_CENTER keys, carry no namespace.
 * Every field is a static final String or long with a constant initializer, so Java inlines its
 * value into callers at compile time, and a change needs those callers rebuilt.
 */
package com.tormeria.patient.common.constant;

public class GlobalConstant {
    /**
     * Bare words "data" and "code", with no namespace and no trailing colon, unlike the key
     * prefixes that follow.
     */
    public static final String DATA = "data";
    public static final String CODE = "code";
    // 支付流水号锁
    public static final String PAY_ACCOUNT_GLOBAL_REDIS_KEY = "byh-patient-platform:account_redis_key:";
    /**
     * Wait value paired with the payment lock prefix above, set to 500; its unit is fixed by the
     * code that waits on the lock.
     */
    public static final long PAY_ACCOUNT_GLOBAL_REDIS_KEY_WAIT = 500L;
    // 缓存名字前缀
    public static final String CACHE_PROJECT_NAME_PREFIX = "byh-patient-platform:cache:";
    // 插件，特殊病历详情rediskey（线上）
    public static final String MAIN_DETAIL_REDIS_KEY_ID = "PATIENT_MAIN_DETAIL_PRESID:";
    //首页厂商相关数据总览
    public static final String INDEX_TOTAL_KEY_ID = "byh-patient-platform:index-data:";
    //首页厂商相关患者数据echart图
    public static final String INDEX_PATIENT_KEY_ID = "byh-patient-platform:index-patient-echart:";
    //首页厂商相关患者疾病echart图
    public static final String INDEX_CONDITION_KEY_ID = "byh-patient-platform:index-condition-echart:";
    //用户看板redis
    public static final String DASHBOARD_PATIENT = "byh-patient-platform:dashboard:patient:";
    //医院看板redis
    public static final String DASHBOARD_STORE = "byh-patient-platform:dashboard:store:";
    //用户看板-性别 redis
    public static final String DASHBOARD_PATIENT_SEX = "byh-patient-platform:dashboard:patient-sex:";
    //用户看板-年龄 redis
    public static final String DASHBOARD_PATIENT_AGE = "byh-patient-platform:dashboard:patient-age:";
    //用户看板-适应症 redis
    public static final String DASHBOARD_PATIENT_INDICATION = "byh-patient-platform:dashboard:patient-indication:";
    //医院看板-处方 redis
    public static final String DASHBOARD_HOSPITAL_PRES = "byh-patient-platform:dashboard:hospital-pres:";
    //看板- dtp redis
    public static final String DASHBOARD_DTP_DRUG = "byh-patient-platform:dashboard:dtpDrug:";
    //看板- dtp 药品销量
    public static final String DASHBOARD_DTP_DRUG_SALE_COUNT = "byh-patient-platform:dashboard:dtpDrug:saleCount:";
    //看板- dtp 药品患者数量
    public static final String DASHBOARD_DTP_DRUG_PATIENT_COUNT = "byh-patient-platform:dashboard:dtpDrug:patientCount:";
    //看板- dtp 药品患者性别
    public static final String DASHBOARD_DTP_DRUG_PATIENT_SEX = "byh-patient-platform:dashboard:dtpDrug:patientSex:";
    //看板-销售数据
    public static final String DASHBOARD_SALE_DATA = "byh-patient-platform:dashboard:saleData:";
    /**
     * The store, drug and org sale-data prefixes each extend DASHBOARD_SALE_DATA by one more
     * segment, so every one of these keys also begins with that parent prefix.
     */
    public static final String DASHBOARD_SALE_DATA_STORE = "byh-patient-platform:dashboard:saleData:store:";
    public static final String DASHBOARD_SALE_DATA_DRUG = "byh-patient-platform:dashboard:saleData:drug:";
    public static final String DASHBOARD_SALE_DATA_ORG = "byh-patient-platform:dashboard:saleData:org:";
    //看板-入组管理
    public static final String DASHBOARD_FOLLOW_TASK_DATA = "byh-patient-platform:dashboard:followTask:";
    //首页缓存时间
    public static final long INDEX_CACHE_TIME = 7200L;
    //看板缓存时间
    public static final long DASHBOARD_CACHE_TIME = 5 * 60 * 60L;
    //插件，特殊病历详情rediskey时间（线上）
    public static final long MAIN_DETAIL_REDIS_TIME = 5 * 60L;
    // 订单确认详情rediskey（线上）
    public static final String ORDER_DETAIL_REDIS_KEY_ID = "PATIENT_ORDER_DETAIL_PRESID:";
    // 订单确认详情rediskey时间（线上）
    public static final long ORDER_DETAIL_REDIS_TIME = 24 * 60 * 60 * 1L;

    // 概览相关接口的 redisRedis缓存key
    public static final String OVERVIEW_KEY = "byh-patient-platform:data-overview:";

    /**
     * Upload lock prefix under the project namespace, unlike the failed-data prefix below, which
     * has no namespace.
     */
    public static final String UPLOAD_FILE_LOCK = "byh-patient-platform:upload_file_lock:";
    public static final String UPLOAD_FAILED_DATA = "uploadFailedData:";
    /**
     * Lifetime for failed upload data: 60*60*1 = 3600. That is half of INDEX_CACHE_TIME (7200) and
     * a fifth of DASHBOARD_CACHE_TIME (5*60*60 = 18000).
     */
    public static final long UPLOAD_FAILED_DATA_TIME = 60 * 60 * 1L;
    /***
     * 呼叫中心
     * */
    public static final String YX_CALL_CENTER = "CALL_CENTER:";
    /***
     * 呼叫中心上传回访信息
     * */
    public static final String YX_CALL_BACK_KEY = "CALL_CENTER_CALL_BACK:";

}
