/*
 * Same pattern as the drug-information settings but read from remote.ml keys: app id, secret,
 * signing key and host URL, each required because none has a default.
 */
package com.tormeria.patient.common.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
public class MLPushMainConfig {

    /**
     * appId
     */
    @Value("${remote.ml.appId}")
    private  String mlAppId;
    /**
     * appSecret
     */
    @Value("${remote.ml.appSecret}")
    private  String mlAppSecret;
    /**
     * signKey
     */
    @Value("${remote.ml.signKey}")
    private  String mlSignKey;

    /**
     * HostUrl
     */
    @Value("${remote.ml.hostUrl}")
    private  String mlHostUrl;

}
