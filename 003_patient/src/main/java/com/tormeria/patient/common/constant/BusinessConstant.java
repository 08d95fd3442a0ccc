package com.tormeria.patient.common.constant;

/**
 * 云推送相关的平台常量
 *
 */
public class BusinessConstant {

    /**
     * 云推送:短信
     */
    public static final String SMS_PUSH_TYPE = "sms";
    /**
     * 云推送：appSdk
     */
    public static final String SMS_APP_SDK_TYPE = "ali";


}
