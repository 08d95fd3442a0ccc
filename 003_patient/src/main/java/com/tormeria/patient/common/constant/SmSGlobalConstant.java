package com.tormeria.patient.common.constant;

/**
 * @Description: 短信通相关常量
 */
public class SmSGlobalConstant {

    /** 延迟消息头 */
    public static final String DELAY_STRING = "x-delay";

    /** 短信通地址 */
    public static final String HOST = "https://api.guoyangyun.com";

    /** 回执状态统计 */
    public static final String SMS_REPORT = "/api/sms/smsReport.htm";

    /** 创建账户 */
    public static final String CREATE_ACCOUNT = "/api/user/createAccount.htm";

    /** 修改账户 */
    public static final String UPDATE_ACCOUNT = "/api/user/updateAccount.htm";

    /** 查询账户信息 */
    public static final String SEARCH_ACCOUNT = "/api/user/searchAccount.htm";

    /** 注销账户 */
    public static final String LOGOUT_ACCOUNT = "/api/user/logoutAccount.htm";

    /** 短信余额 */
    public static final String SMS_BALANCE = "/api/sms/smsBalance.htm";

    /** 发送短信 */
    public static final String VARIABLE_SMS = "/api/sms/variableSmsApi.htm";


}
