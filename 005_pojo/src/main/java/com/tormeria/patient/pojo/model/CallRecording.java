/*
 * Maps a row of ps_call_recording describing one call recording: its session and recording
 * identifiers, when and whom it recorded, where the recording and its OSS copy are stored, and a
 * task with its text and audio length.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * description:  录音录制实体类
 */
@Getter
@Setter
@Table(name = "ps_call_recording")
public class CallRecording {


    /**
     * No generation strategy is declared, so the id must be set on the object before it is stored.
     */
    @Id
    @Column(name = "id")
    private String callRecordingId;

    /**
     * These row timestamps are separate from recordTimestamp, which is when the recording itself
     * was made.
     */
    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 事件id
     */
    @Column(name = "session_id")
    private String sessionId;

    /**
     * 录制业务id
     */
    @Column(name = "record_id")
    private String recordId;

    /**
     * 录制时间戳
     */
    @Column(name = "record_timestamp")
    private Date recordTimestamp;

    /**
     * 录制对象ip和登录账号
     */
    @Column(name = "endpoint_user")
    private String endpointUser;

    /**
     * 录制地址
     */
    @Column(name = "record_url")
    private String recordURL;

    /**
     * oss地址
     */
    @Column(name = "oss_url")
    private String ossUrl;

    /**
     * 状态
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 任务id
     */
    @Column(name = "task_id")
    private String taskId;

    /**
     * 任务文本
     */
    @Column(name = "task_text")
    private String taskText;

    /**
     * 任务音频时长
     */
    @Column(name = "task_audio_time")
    private String taskAudioTime;

    /**
     * 备注
     */
    @Column(name = "remarks")
    private String remarks;



}
