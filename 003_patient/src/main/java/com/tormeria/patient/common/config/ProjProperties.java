package com.tormeria.patient.common.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

//标注为配置文件的映射对象
@Component
@Data
@ConfigurationProperties(prefix = "projprops")
public class ProjProperties {
    //域名地址
    private String tormeriaDomain;
    //认证token密钥（存在配置文件中）
    private String authTokenAppSecret;
    //刷新token密钥
    private String refreshTokenAppSecret;
    //新增、导入、重置账号的初始密码
    private String accountInitPassword;
}
