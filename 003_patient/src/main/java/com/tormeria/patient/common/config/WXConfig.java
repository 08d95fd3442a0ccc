package com.tormeria.patient.common.config;

/**
 * @description: 微信接口地址
 */

public class WXConfig {


    /**
     * 微信接口域名
     */
    public static final String WX_APPLET_BASE_DOMAIN = "https://api.weixin.qq.com";

    /**
     * 激活会员卡地址
     */
    public static final String WX_APPLET_OPEN_CARD_URL = "/card/membercard/activate/geturl?access_token=";

    /**
     * 生成小程序二维码
     */
    public static final String WX_APPLET_OPEN_QR_CARD_URL = "/wxa/getwxacodeunlimit?access_token=";

    /**
     * 会员卡详情url
     */
    public static final String WX_APPLET_USER_GET_CARD_URL = "/card/membercard/userinfo/get?access_token=";


}
