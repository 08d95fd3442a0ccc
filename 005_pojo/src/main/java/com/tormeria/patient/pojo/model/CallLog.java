/*
 * Maps a row of ps_call_log, one call-center session: the link back to a visit record through uui,
 * the center's session id, direction, start and end times, durations, end status, the side that
 * hung up, both numbers, location data for the callee number, agent mail, a work order id and a
 * status.
 */
package com.tormeria.patient.pojo.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_call_log")
public class CallLog {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private String callLogId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "uui")
    @ApiModelProperty(value = "回访表id")
    private String uui;

    @Column(name = "session_id")
    @ApiModelProperty(value = "呼叫中心会话ID")
    private String sessionId;

    @Column(name = "direction")
    @ApiModelProperty(value = "会话整体方向，0呼入或1呼出")
    private Integer direction;

    /**
     * Both timestamps are written and read as yyyy-MM-dd HH:mm:ss in GMT+8, so JSON output shows
     * that zone whatever zone the server uses.
     */
    @Column(name = "start_timestamp")
    @ApiModelProperty(value = "整个会话开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startTimestamp;

    @Column(name = "ended_timestamp")
    @ApiModelProperty(value = "会话整体结束时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endedTimestamp;

    /**
     * duration and ivdrUration are whole seconds, so a 90-second call is stored as 90; ivdrUration
     * covers only the IVR stage of the session.
     */
    @Column(name = "duration")
    @ApiModelProperty(value = "会话整体服务时间，单位秒")
    private Integer duration;

    @Column(name = "ivdr_uration")
    @ApiModelProperty(value = "IVR阶段持续时长，单位秒")
    private Integer ivdrUration;

    /**
     * endStatusString keeps one of the text codes listed in its label, such as ok or busy, as a
     * plain String, so an unlisted code from the center is stored unchanged rather than rejected.
     */
    @Column(name = "end_status_string")
    @ApiModelProperty(value = "会话整体结束状态\tok\t正常结束，unconnected\t未接通，seatGiveUp\t坐席未接，seatForward\t坐席转接，outboundForward\t外线转接，ivrGiveUp\tIVR期间用户放弃，ivrEnd\tIVR后直接结束，waitingGiveUp\t会话排队期间用户放弃，ringingGiveUp\t会话振铃期间用户放弃，noSeatOnline\t无坐席在线，notWorkTime\t非工作时间，error\t系统错误unknown\t未知状态，notAnswer\t未接听，userReject\t拒接挂断，powerOff\t关机，numberNotExist\t空号，busy\t通话中，outOfCredit\t欠费，operatorError\t运营商线路异常，callerCancel\t主叫取消，notInService\t不在服务区，")
    private String endStatusString;

    /**
     * hungUpSide is text, user or seat, not a numeric code.
     */
    @Column(name = "hung_up_side")
    @ApiModelProperty(value = "挂断方（user-用户挂断或seat-坐席挂断）")
    private String hungUpSide;

    @Column(name = "caller")
    @ApiModelProperty(value = "主叫方")
    private String caller;

    @Column(name = "callee")
    @ApiModelProperty(value = "被叫方")
    private String callee;

    @Column(name = "user_remark")
    @ApiModelProperty(value = "用户备注")
    private String userRemark;

    @Column(name = "tel_location")
    @ApiModelProperty(value = "号码归属地相关信息，格式见下")
    private String telLocation;

    @Column(name = "mail")
    @ApiModelProperty(value = "坐席邮箱")
    private String mail;

    /**
     * country, province, city and operator hold the location of the callee number split into
     * separate columns, beside the combined telLocation.
     */
    @Column(name = "country")
    @ApiModelProperty(value = "被叫手机号归属国家")
    private String country;

    @Column(name = "province")
    @ApiModelProperty(value = "被叫手机号归属省份")
    private String province;

    @Column(name = "city")
    @ApiModelProperty(value = "被叫手机号归属城市")
    private String city;

    @Column(name = "operator")
    @ApiModelProperty(value = "被叫手机号归属运营商")
    private String operator;

    @Column(name = "tel_order_id")
    @ApiModelProperty(value = "工单id")
    private String telOrderId;

    @Column(name = "status")
    @ApiModelProperty(value = "状态")
    private Integer status;
}
