/*
 * Outbound-call response for follow-up visits, carrying the Tencent Cloud contact-center values a
 * client passes on to start a call: the app id, agent account, callee, caller number or groups,
 * and login token. It also carries the visit method and time. Lombok generates only getters and
 * setters, so equals, hashCode and toString come from Object. Jackson writes visitTime as
 * yyyy-MM-dd HH:mm:ss in GMT+8 whatever the server's time zone.
 */
package com.tormeria.patient.pojo.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 *外呼返参
 */
@Getter
@Setter
@ApiModel(value = "回访通话外呼返参")
public class FollowUpOutboundCalDto {
    /**
     * 腾讯云呼叫中心应用 SDKAppID
     */
    @ApiModelProperty(value = "腾讯云呼叫中心应用 SDKAppID")
    private String sdkAppId;

    /**
     * 坐席账号
     */
    @ApiModelProperty(value = "坐席账号")
    private String userId;

    /**
     * 呼叫id
     */
    @ApiModelProperty(value = "呼叫id")
    private String callSid;

    /**
     * 需要呼叫的电话号码
     */
    @ApiModelProperty(value = "需要呼叫的电话号码")
    private String calleePhone;

    /**
     * 该电话的备注文案，可替代号码显示
     */
    @ApiModelProperty(value = "该电话的备注文案，可替代号码显示")
    private String calleeRemark;

    /**
     * 自定义参数，传入后将通过 CDR事件推送 返回
     */
    @ApiModelProperty(value = "自定义参数，传入后将通过 CDR事件推送 返回")
    private String uui;

    /**
     * 使用 Token方式登录外呼小程序
     */
    @ApiModelProperty(value = "使用 Token 方式登录外呼小程序")
    private String token;

    /**
     * 指定技能组内绑定的外呼号码
     */
    @ApiModelProperty(value = "指定技能组内绑定的外呼号码")
    private String skillGroupId;

    /**
     * 指定外呼号码
     */
    @ApiModelProperty(value = "指定外呼号码")
    private String callerPhoneNumber;

    /**
     * 指定号码 ID 列表
     */
    @ApiModelProperty(value = "指定号码 ID 列表")
    private String servingNumberGroupIds;

    /**
     * 目前仅支持'number'，在开启 号码映射 时强制使用真实号码
     */
    @ApiModelProperty(value = "目前仅支持'number'，在开启 号码映射 时强制使用真实号码")
    private Integer phoneEncodeType;
    /**
     * 回访方式
     */
    @ApiModelProperty(value = "回访方式")
    private Integer visitMethod;

    /**
     * 回访时间
     */
    @ApiModelProperty(value = "回访时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date visitTime;

    /**
     * This is the only field without an ApiModelProperty, so it has no description in the
     * generated API docs, but its Lombok getter still serializes it.
     */
    private String taskId;

}
