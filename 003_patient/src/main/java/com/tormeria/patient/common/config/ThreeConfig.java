/*
 * Holds eight endpoint and environment strings that Spring injects from property keys when this
 * configuration bean is created, and hands them to other beans through getters. Each getter
 * returns the injected value unless a setter has since replaced it on that instance, and the class
 * keeps no other state. equals, hashCode and toString all read the same eight getters in the same
 * order, so a field added here must be added to all three to keep equality, hashing and the
 * printed form consistent.
 */
package com.tormeria.patient.common.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ThreeConfig {
    /**远程地址*/
    @Value("${remote.nanhua.requestHost}")
    private String threeRequestHost;


    /**处方*/
    @Value("${remote.prescription.requestHost}")
    private String threePatientHost;

    /**授权*/
    @Value("${authurl}")
    private String authUrL;

    /**运行环境*/
    @Value("${environment}")
    private String environment;

    /**冷链*/
    @Value("${remote.coldchain.requestHost}")
    private String coldChainRequestHost;

    /**云诊室*/
    @Value("${remote.address}")
    private String doctorRequestHost;

    /**短信平台*/
    @Value("${sms.address}")
    private String smsPushHost;

    /**短信平台回调*/
    @Value("${sms.callback}")
    private String smsPushCallBack;
    /**
     * Returns the value bound from remote.nanhua.requestHost; equals, hashCode and toString read
     * values through these getters, so a subclass overriding a getter also changes those results.
     */
    public String getThreeRequestHost() {
        return threeRequestHost;
    }

    public String getThreePatientHost() {
        return threePatientHost;
    }

    public String getAuthUrL() {
        return authUrL;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getColdChainRequestHost() {
        return coldChainRequestHost;
    }

    public String getDoctorRequestHost() {
        return doctorRequestHost;
    }

    public String getSmsPushHost() {
        return smsPushHost;
    }

    public String getSmsPushCallBack() {
        return smsPushCallBack;
    }

    /**
     * Setters overwrite the injected value without any check, so null or empty text is stored as
     * given and is then what equals and hashCode see.
     */
    public void setThreeRequestHost(String threeRequestHost) {
        this.threeRequestHost = threeRequestHost;
    }

    public void setThreePatientHost(String threePatientHost) {
        this.threePatientHost = threePatientHost;
    }

    public void setAuthUrL(String authUrL) {
        this.authUrL = authUrL;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setColdChainRequestHost(String coldChainRequestHost) {
        this.coldChainRequestHost = coldChainRequestHost;
    }

    public void setDoctorRequestHost(String doctorRequestHost) {
        this.doctorRequestHost = doctorRequestHost;
    }

    public void setSmsPushHost(String smsPushHost) {
        this.smsPushHost = smsPushHost;
    }

    public void setSmsPushCallBack(String smsPushCallBack) {
        this.smsPushCallBack = smsPushCallBack;
    }

    /**
     * Compares the eight values pairwise through the getters, treating two nulls as equal and a
     * null against a non-null as different; it returns false at the first mismatch, so the field
     * order only affects how much work is done, not the result.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ThreeConfig)) return false;
        final ThreeConfig other = (ThreeConfig) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality in both directions, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$threeRequestHost = this.getThreeRequestHost();
        final Object other$threeRequestHost = other.getThreeRequestHost();
        if (this$threeRequestHost == null ? other$threeRequestHost != null : !this$threeRequestHost.equals(other$threeRequestHost))
            return false;
        final Object this$threePatientHost = this.getThreePatientHost();
        final Object other$threePatientHost = other.getThreePatientHost();
        if (this$threePatientHost == null ? other$threePatientHost != null : !this$threePatientHost.equals(other$threePatientHost))
            return false;
        final Object this$authUrL = this.getAuthUrL();
        final Object other$authUrL = other.getAuthUrL();
        if (this$authUrL == null ? other$authUrL != null : !this$authUrL.equals(other$authUrL)) return false;
        final Object this$environment = this.getEnvironment();
        final Object other$environment = other.getEnvironment();
        if (this$environment == null ? other$environment != null : !this$environment.equals(other$environment))
            return false;
        final Object this$coldChainRequestHost = this.getColdChainRequestHost();
        final Object other$coldChainRequestHost = other.getColdChainRequestHost();
        if (this$coldChainRequestHost == null ? other$coldChainRequestHost != null : !this$coldChainRequestHost.equals(other$coldChainRequestHost))
            return false;
        final Object this$doctorRequestHost = this.getDoctorRequestHost();
        final Object other$doctorRequestHost = other.getDoctorRequestHost();
        if (this$doctorRequestHost == null ? other$doctorRequestHost != null : !this$doctorRequestHost.equals(other$doctorRequestHost))
            return false;
        final Object this$smsPushHost = this.getSmsPushHost();
        final Object other$smsPushHost = other.getSmsPushHost();
        if (this$smsPushHost == null ? other$smsPushHost != null : !this$smsPushHost.equals(other$smsPushHost))
            return false;
        final Object this$smsPushCallBack = this.getSmsPushCallBack();
        final Object other$smsPushCallBack = other.getSmsPushCallBack();
        if (this$smsPushCallBack == null ? other$smsPushCallBack != null : !this$smsPushCallBack.equals(other$smsPushCallBack))
            return false;
        return true;
    }

    /**
     * Accepts any ThreeConfig, including subclasses; a subclass that adds fields would override
     * this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ThreeConfig;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each of the eight values in order, multiplies by 59 and adds that
        // value's hash, or 43 for null; for example a null first value gives 1*59+43 = 102 and a
        // null second value then gives 102*59+43 = 6061. Int overflow wraps silently, so results
        // can be negative, and two objects equal under equals always hash alike because both
        // methods read the same values.
        final int PRIME = 59;
        int result = 1;
        final Object $threeRequestHost = this.getThreeRequestHost();
        result = result * PRIME + ($threeRequestHost == null ? 43 : $threeRequestHost.hashCode());
        final Object $threePatientHost = this.getThreePatientHost();
        result = result * PRIME + ($threePatientHost == null ? 43 : $threePatientHost.hashCode());
        final Object $authUrL = this.getAuthUrL();
        result = result * PRIME + ($authUrL == null ? 43 : $authUrL.hashCode());
        final Object $environment = this.getEnvironment();
        result = result * PRIME + ($environment == null ? 43 : $environment.hashCode());
        final Object $coldChainRequestHost = this.getColdChainRequestHost();
        result = result * PRIME + ($coldChainRequestHost == null ? 43 : $coldChainRequestHost.hashCode());
        final Object $doctorRequestHost = this.getDoctorRequestHost();
        result = result * PRIME + ($doctorRequestHost == null ? 43 : $doctorRequestHost.hashCode());
        final Object $smsPushHost = this.getSmsPushHost();
        result = result * PRIME + ($smsPushHost == null ? 43 : $smsPushHost.hashCode());
        final Object $smsPushCallBack = this.getSmsPushCallBack();
        result = result * PRIME + ($smsPushCallBack == null ? 43 : $smsPushCallBack.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Joins each field label with its current value in declaration order; string concatenation
        // prints a null value as the text null.
        return "ThreeConfig(threeRequestHost=" + this.getThreeRequestHost() + ", threePatientHost=" + this.getThreePatientHost() + ", authUrL=" + this.getAuthUrL() + ", environment=" + this.getEnvironment() + ", coldChainRequestHost=" + this.getColdChainRequestHost() + ", doctorRequestHost=" + this.getDoctorRequestHost() + ", smsPushHost=" + this.getSmsPushHost() + ", smsPushCallBack=" + this.getSmsPushCallBack() + ")";
    }
}
