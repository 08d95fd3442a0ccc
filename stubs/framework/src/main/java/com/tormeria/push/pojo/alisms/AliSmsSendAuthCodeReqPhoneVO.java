// Stand-in for the maker's push-service library (not served by any registry): only the members this project calls.
package com.tormeria.push.pojo.alisms;

import java.util.Map;

import lombok.Data;

/** SMS send request to the push gateway (cloud/push/alismsapi/sendAuthCodeWithPhone). */
@Data
public class AliSmsSendAuthCodeReqPhoneVO {

    private String appSdkType;
    private String smsAppCode;
    private String signCode;
    private String templateCode;
    private String phone;
    private Map<String, Object> params;
}
