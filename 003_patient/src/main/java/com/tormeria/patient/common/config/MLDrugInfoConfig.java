/*
 * Spring configuration bean holding an app id, institution id, secret, signing key and host URL,
 * injected from the remote.ml.sy properties; none has a default, so a missing key stops context
 * startup.
 */
package com.tormeria.patient.common.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
public class MLDrugInfoConfig {

    /**
     * appId
     */
    @Value("${remote.ml.sy.appId}")
    private  String mlAppId;
    /**
     * 医疗机构id
     */
    @Value("${remote.ml.sy.mchId}")
    private  String mlMchId;
    /**
     * appSecret
     */
    @Value("${remote.ml.sy.appSecret}")
    private  String mlAppSecret;
    /**
     * signKey
     */
    @Value("${remote.ml.sy.signKey}")
    private  String mlSignKey;
    /**
     * 采购单HostUrl
     */
    @Value("${remote.ml.sy.hostUrl}")
    private  String mlHostUrl;

}
