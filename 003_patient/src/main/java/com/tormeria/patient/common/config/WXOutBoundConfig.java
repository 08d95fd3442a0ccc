/*
 * Binds the settings for a cloud outbound-call client and a voice-conversion service from
 * wx.outbound and wx.conversion property keys into a Spring configuration bean and exposes them
 * through getters and setters. Values are fixed at bean creation unless a setter replaces them
 * later on the shared instance. equals, hashCode and toString read all six values through the
 * getters in one fixed order, so they must be updated together when a field is added or removed.
 */
package com.tormeria.patient.common.config;

import io.swagger.annotations.ApiModelProperty;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * 微信云外呼相关配置信息
 */
@Configuration
public class WXOutBoundConfig {

    @Value("${wx.outbound.SecretId}")
    private String SecretId;
    @Value("${wx.outbound.SecretKey}")
    private String SecretKey;
    /**
     * Spring converts the property text to Long during injection, so the configured value has to
     * parse as a whole number within long range or creating this bean fails.
     */
    @Value("${wx.outbound.sdkAppId}")
    private Long sdkAppId;
    @Value("${wx.outbound.endpoint}")
    private String endpoint;


    @ApiModelProperty("语音转换回调地址")
    @Value("${wx.conversion.callbackUrl}")
    private String callbackUrl;
    /**
     * This field reads wx.conversion.endpoint rather than wx.outbound.endpoint, so it and endpoint
     * are independent settings that can differ.
     */
    @ApiModelProperty("语音转换地址")
    @Value("${wx.conversion.endpoint}")
    private String callbackEndpoint;



    public String getSecretId() {
        return SecretId;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    /**
     * Returns the boxed Long, so a caller that unboxes it to a primitive long gets a
     * NullPointerException if the value is null.
     */
    public Long getSdkAppId() {
        return sdkAppId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCallbackEndpoint() {
        return callbackEndpoint;
    }

    /**
     * Setters store the argument without checks, so null is accepted and is later treated as null
     * by equals and as 43 by hashCode.
     */
    public void setSecretId(String SecretId) {
        this.SecretId = SecretId;
    }

    public void setSecretKey(String SecretKey) {
        this.SecretKey = SecretKey;
    }

    public void setSdkAppId(Long sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCallbackEndpoint(String callbackEndpoint) {
        this.callbackEndpoint = callbackEndpoint;
    }

    /**
     * Compares the six values pairwise with null-safe checks and stops at the first mismatch;
     * sdkAppId uses Long.equals, so two different Long objects holding the same number compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WXOutBoundConfig)) return false;
        final WXOutBoundConfig other = (WXOutBoundConfig) o;
        // Checking the other side's canEqual keeps equals symmetric when a subclass narrows which
        // types it will accept.
        if (!other.canEqual(this)) return false;
        final Object this$SecretId = this.getSecretId();
        final Object other$SecretId = other.getSecretId();
        if (this$SecretId == null ? other$SecretId != null : !this$SecretId.equals(other$SecretId)) return false;
        final Object this$SecretKey = this.getSecretKey();
        final Object other$SecretKey = other.getSecretKey();
        if (this$SecretKey == null ? other$SecretKey != null : !this$SecretKey.equals(other$SecretKey)) return false;
        final Object this$sdkAppId = this.getSdkAppId();
        final Object other$sdkAppId = other.getSdkAppId();
        if (this$sdkAppId == null ? other$sdkAppId != null : !this$sdkAppId.equals(other$sdkAppId)) return false;
        final Object this$endpoint = this.getEndpoint();
        final Object other$endpoint = other.getEndpoint();
        if (this$endpoint == null ? other$endpoint != null : !this$endpoint.equals(other$endpoint)) return false;
        final Object this$callbackUrl = this.getCallbackUrl();
        final Object other$callbackUrl = other.getCallbackUrl();
        if (this$callbackUrl == null ? other$callbackUrl != null : !this$callbackUrl.equals(other$callbackUrl))
            return false;
        final Object this$callbackEndpoint = this.getCallbackEndpoint();
        final Object other$callbackEndpoint = other.getCallbackEndpoint();
        if (this$callbackEndpoint == null ? other$callbackEndpoint != null : !this$callbackEndpoint.equals(other$callbackEndpoint))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WXOutBoundConfig;
    }

    @Override
    public int hashCode() {
        // Folds the six values into one int by multiplying by 59 and adding each hash, with 43 for
        // null; a null SecretId makes the first step 1*59+43 = 102, and an sdkAppId of 5
        // contributes 5 because Long hashes to its value XOR its upper 32 bits.
        final int PRIME = 59;
        int result = 1;
        final Object $SecretId = this.getSecretId();
        result = result * PRIME + ($SecretId == null ? 43 : $SecretId.hashCode());
        final Object $SecretKey = this.getSecretKey();
        result = result * PRIME + ($SecretKey == null ? 43 : $SecretKey.hashCode());
        final Object $sdkAppId = this.getSdkAppId();
        result = result * PRIME + ($sdkAppId == null ? 43 : $sdkAppId.hashCode());
        final Object $endpoint = this.getEndpoint();
        result = result * PRIME + ($endpoint == null ? 43 : $endpoint.hashCode());
        final Object $callbackUrl = this.getCallbackUrl();
        result = result * PRIME + ($callbackUrl == null ? 43 : $callbackUrl.hashCode());
        final Object $callbackEndpoint = this.getCallbackEndpoint();
        result = result * PRIME + ($callbackEndpoint == null ? 43 : $callbackEndpoint.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field label followed by its current value in declaration order, with null
        // values shown as the text null.
        return "WXOutBoundConfig(SecretId=" + this.getSecretId() + ", SecretKey=" + this.getSecretKey() + ", sdkAppId=" + this.getSdkAppId() + ", endpoint=" + this.getEndpoint() + ", callbackUrl=" + this.getCallbackUrl() + ", callbackEndpoint=" + this.getCallbackEndpoint() + ")";
    }
}
