/*
 * Holds what a PC client needs to place an outbound follow-up call through the Tencent Cloud
 * contact center SDK, together with the visit method and time of the follow-up. There is no logic.
 * Each field is read and written only through its plain getter and setter. Jackson uses these
 * accessors to build the JSON, formatting the visit time by the pattern on its field.
 */
package com.tormeria.patient.pojo.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * @desc : 回访通话
 */
@ApiModel("回访通话外呼返参PC")
public class FollowUpOutboundCalPCDto {

    @ApiModelProperty(value = "腾讯云呼叫中心应用 SDKAppID")
    private String sdkAppId;
    @ApiModelProperty(value = "坐席账号")
    private String userId;
    @ApiModelProperty(value = "需要呼叫的电话号码")
    private String calleePhone;
    @ApiModelProperty(value = "该电话的备注文案，可替代号码显示")
    private String calleeRemark;
    @ApiModelProperty(value = "自定义参数，传入后将通过 CDR事件推送 返回")
    private String uui;
    @ApiModelProperty(value = "使用 Token 方式登录外呼小程序")
    private String token;
    @ApiModelProperty(value = "指定技能组内绑定的外呼号码")
    private String skillGroupId;
    @ApiModelProperty(value = "指定外呼号码")
    private String callerPhoneNumber;
    @ApiModelProperty(value = "指定号码 ID 列表")
    private String servingNumberGroupIds;
    @ApiModelProperty(value = "目前仅支持'number'，在开启 号码映射 时强制使用真实号码")
    private Integer phoneEncodeType;
    /**
     * The field name starts with a capital letter, but Jackson names the JSON property after the
     * getter getSdkURL, so it is written as sdkURL.
     */
    @ApiModelProperty(value = "SdkURL")
    private String SdkURL;

    /**
     * Stored as a bare number with no range check, so any Integer or null passes through to the
     * JSON as given.
     */
    @ApiModelProperty(value = "回访方式")
    private Integer visitMethod;

    /**
     * Written in China Standard Time to the minute: an instant of 01:30:45 UTC comes out as 09:30,
     * with the seconds dropped. When JSON is read, the text must match the same pattern.
     */
    @ApiModelProperty("回访时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date visitTime;


    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCalleePhone() {
        return calleePhone;
    }

    public String getCalleeRemark() {
        return calleeRemark;
    }

    public String getUui() {
        return uui;
    }

    public String getToken() {
        return token;
    }

    public String getSkillGroupId() {
        return skillGroupId;
    }

    public String getCallerPhoneNumber() {
        return callerPhoneNumber;
    }

    public String getServingNumberGroupIds() {
        return servingNumberGroupIds;
    }

    public Integer getPhoneEncodeType() {
        return phoneEncodeType;
    }

    public String getSdkURL() {
        return SdkURL;
    }

    public Integer getVisitMethod() {
        return visitMethod;
    }

    public Date getVisitTime() {
        return visitTime;
    }

    /**
     * The setters do no checks, so null or empty values are stored and serialized exactly as
     * passed.
     */
    public void setSdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCalleePhone(String calleePhone) {
        this.calleePhone = calleePhone;
    }

    public void setCalleeRemark(String calleeRemark) {
        this.calleeRemark = calleeRemark;
    }

    public void setUui(String uui) {
        this.uui = uui;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSkillGroupId(String skillGroupId) {
        this.skillGroupId = skillGroupId;
    }

    public void setCallerPhoneNumber(String callerPhoneNumber) {
        this.callerPhoneNumber = callerPhoneNumber;
    }

    public void setServingNumberGroupIds(String servingNumberGroupIds) {
        this.servingNumberGroupIds = servingNumberGroupIds;
    }

    public void setPhoneEncodeType(Integer phoneEncodeType) {
        this.phoneEncodeType = phoneEncodeType;
    }

    public void setSdkURL(String SdkURL) {
        this.SdkURL = SdkURL;
    }

    public void setVisitMethod(Integer visitMethod) {
        this.visitMethod = visitMethod;
    }

    public void setVisitTime(Date visitTime) {
        this.visitTime = visitTime;
    }
}
