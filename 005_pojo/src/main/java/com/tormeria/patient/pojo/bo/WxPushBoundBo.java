/*
 * One class covers two kinds of pushed message, call detail records and recordings, so a message
 * of one kind leaves the other kind's fields unset. Timestamps and durations are in seconds, and
 * two nested classes hold the agent and the number-location details.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 云呼叫中心推送的话单(CDR)与录音消息
 */
@Data
public class WxPushBoundBo {
    @ApiModelProperty("会话id")
    private String sessionId;

    @ApiModelProperty("用户自定义数据")
    private String uui;

    @ApiModelProperty("呼叫方向")
    private Integer direction;

    /**
     * Start and end are epoch seconds as Long, while the durations below are Integer seconds.
     */
    @ApiModelProperty("开始时间戳(秒)")
    private Long startTimestamp;

    @ApiModelProperty("结束时间戳(秒)")
    private Long endedTimestamp;

    @ApiModelProperty("通话时长(秒)")
    private Integer duration;

    /**
     * The field begins with capitals, so Lombok names its accessors getIVRDuration and
     * setIVRDuration.
     */
    @ApiModelProperty("IVR时长(秒)")
    private Integer IVRDuration;

    @ApiModelProperty("结束状态")
    private String endStatusString;

    @ApiModelProperty("挂机方")
    private String hungUpSide;

    @ApiModelProperty("主叫号码")
    private String caller;

    @ApiModelProperty("被叫号码")
    private String callee;

    @ApiModelProperty("号码归属地")
    private String callerLocation;

    @ApiModelProperty("用户备注")
    private String userRemark;

    @ApiModelProperty("坐席")
    private SeatUser seatUser;

    @ApiModelProperty("号码归属地详情")
    private TelLocation telLocation;

    @ApiModelProperty("录音id")
    private String recordId;

    @ApiModelProperty("录音时间戳(秒)")
    private Long timestamp;

    @ApiModelProperty("录制对象")
    private String endpointUser;

    @ApiModelProperty("录音地址")
    private String recordURL;

    /**
     * Holds only the agent's mail.
     */
    @Data
    public static class SeatUser {
        @ApiModelProperty("坐席邮箱")
        private String mail;
    }

    /**
     * The location fields are plain strings.
     */
    @Data
    public static class TelLocation {
        private String country;
        private String province;
        private String city;
        private String operator;
    }
}
