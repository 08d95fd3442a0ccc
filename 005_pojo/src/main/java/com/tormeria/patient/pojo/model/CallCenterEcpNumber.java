/*
 * Maps a row of ps_call_center_ecp_number, pairing a call-center number with an ecp number, plus a
 * status and an online flag.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_call_center_ecp_number")
public class CallCenterEcpNumber {
    /**
     * id is a Long that the database generates on insert, unlike the Integer ids of CallAgent and
     * AuthInfo.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Long id;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "center_number")
    @ApiModelProperty(value = "呼叫中心号码")
    private String centerNumber;

    @Column(name = "ecp_number")
    @ApiModelProperty(value = "ecp能力号码")
    private String ecpNumber;

    /**
     * status and active are separate fields, so a pair can be in normal status while its device is
     * offline.
     */
    @Column(name = "status")
    @ApiModelProperty(value = "状态 1正常")
    private Integer status;

    @Column(name = "active")
    @ApiModelProperty(value = "设备在线 1在线")
    private Integer active;
}
