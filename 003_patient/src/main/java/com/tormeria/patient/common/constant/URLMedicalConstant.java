/*
 * Relative paths for a cloud SMS code push and a client configuration lookup; only the second
 * starts with a slash.
 */
package com.tormeria.patient.common.constant;

public class URLMedicalConstant {
    /**
     * 短信发送请求
     */
    public static final String SMS_PUSH_URL = "cloud/push/alismsapi/sendAuthCodeWithPhone";
    /**
     * 获取客户端配置详情
     */
    public static final String GET_CLIENT_CODE = "/cloud/doctoruser/configuration/getdetail";
}
