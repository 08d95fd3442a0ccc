package com.tormeria.patient.service.sms.Pay;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description SMS微服务远程调用接口地址配置类
 *
 */
@Data
@Component
public class RemoteCallAddressConfig {

    /** 支付 --http通信地址 */
    @Value("${pay.http}")
    private String payHttpAddress;
    /** 支付 --回调地址 */
    @Value("${pay.callback}")
    private String payCallbackAddress;

    /** 会话管理 短信用户支付回调地址 */
    @Value("${pay.sms_pay_callback}")
    private  String smsPayCallback;
    /** 订单系统 账户充值回调地址*/
    @Value("${pay.account_pay_callback}")
    private  String accountPayCallback;
    /** 应用编码 */
    @Value("${pay.apply_code}")
    private String applyCode;

    /** 商户编码 */
    @Value("${pay.mch_code}")
    private String mchCode;

    /** 密钥 */
    @Value("${pay.sign_key}")
    private String signKey;

}
