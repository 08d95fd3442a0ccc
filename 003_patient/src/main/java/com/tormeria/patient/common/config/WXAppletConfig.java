package com.tormeria.patient.common.config;

/**
 * @description: 微信小程序url接口数据配置文件
 */
public class WXAppletConfig extends WXConfig {
    /**
     * 获取小程序用户身份的openid url
     */
    public static final String WX_APPLET_REQUEST_OPEN_ID_URL = "https://api.weixin.qq.com/sns/jscode2session?appid=YOUR_APP_ID&secret=YOUR_APP_SECRET&js_code=JS_CODE&grant_type=authorization_code";
}
