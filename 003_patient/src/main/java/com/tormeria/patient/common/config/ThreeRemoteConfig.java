package com.tormeria.patient.common.config;

/**
 * @description: 远程地址配置文件
 */
public class ThreeRemoteConfig {

    /**************************************ERP系统*****************************************************************************/

    /**
     * 获取药品信息
     */
    public static final String NAN_HUA_REMOTE_REQUEST_DRUG_LIST = "npserver/by/querygoods";


    /**
     * 获取患者信息
     */
    public static final String NAN_HUA_REMOTE_REQUEST_PATIENT_INFO_LIST = "npserver/by/queryinsider";

    /**
     * 获取药品实时库存
     */
    public static final String NAN_HUA_REMOTE_REQUEST_DRUG_QTY = "npserver/by/querygoodsqty";

    /**
     * 将同步将患者信息提交到ERP
     */
    public static final String NAN_HUA_SYNC_PATIENT_INFO_TO_ERP = "npserver/genInsider.do";

    /**
     * 将优惠券规则信息提交到ERP
     */
    public static final String NAN_HUA_SYNC_COUPON_RULES_INFO_TO_ERP = "npserver/genCouponRule.do";

    /**
     * 将优惠券发放信息提交到ERP
     */
    public static final String NAN_HUA_SYNC_COUPON_SEND_INFO_TO_ERP = "npserver/genCoupon.do";

    /**
     * 将订单交易记录提交到ERP
     */
    public static final String NAN_HUA_SYNC_CASH_ORDER_SEND_TO_ERP = "npserver/saCash.do";


    /**
     * 取消已提交的订单
     */
    public static final String NAN_HUA_CANCEL_CASH_ORDER_SEND_TO_ERP = "npserver/cancelSaCash.do";

    /**
     * 查询ERP订单
     */
    public static final String NAN_HUA_CASH_ORDER_QUERY = "npserver/querySaCash.do";



    /**************************************冷链系统*************************************************************************/
    /**
     * 查询设备实时状态
     */
    public static final String COLD_CHAIN_SEARCH_DEV_STATE ="api/searchDevCurrentStateList.action";


    /**************************************药品价格与库存*************************************************************************/
    /**
     * 更新药品的价格
     */
    public static final String SHAN_XI_SXM_DRUG_PRICE_INFO_TO_ML ="goods/updatePrice";

    /**
     * 更新药品的库存
     */
    public static final String SHAN_XI_SXM_DRUG_STOCK_INFO_TO_ML ="goods/updateStock";


    /**************************************云诊室系统*************************************************************************/
    /**
     * 获取医生地区信息 云端-->云诊室的接口
     */
    public static final String DOCTOR_AREA ="cloud/doctorbasedata/doctor/list/area/district";


    /**************************************短信平台*************************************************************************/
    /**
     * 发送短信
     */
    public static final String SMS_PUSH ="/sms/push/variableSmsApi";

    /**
     * 短信状态报告
     */
    public static final String SMS_REPROT_SUCCESS ="/sms/push/smsReport/v1";

    /**
     * 获取短信余额
     */
    public static final String SMS_BALANCE ="/sms/push/smsBalance";

}
