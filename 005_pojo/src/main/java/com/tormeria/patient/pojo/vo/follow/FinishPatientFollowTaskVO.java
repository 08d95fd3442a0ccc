/*
 * Request for completing a follow-up task. It carries the task id, when and how the follow-up
 * happened, its content, the operator, and call details. No field is validated here, so any of
 * them may arrive null.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value="完成检测回访内容")
public class FinishPatientFollowTaskVO {
    @ApiModelProperty(value = "任务id")
    private String taskId;
    /**
     * The value is kept as text. The yyyy-MM-dd HH:mm:ss pattern appears only in the Swagger
     * description and is neither parsed nor checked in this class, so a malformed string is
     * accepted unchanged.
     */
    @ApiModelProperty(value = "回访日期 yyyy-MM-dd HH:mm:ss")
    private String followupDateTime;
    /**
     * This is free text; the allowed values are listed, separated by semicolons, only in the
     * Swagger description.
     */
    @ApiModelProperty(value = "随访方式:电话;微信;面谈;")
    private String followupType;
    @ApiModelProperty(value = "回访内容")
    private String followupContent;
    @ApiModelProperty(value = "操作人id")
    private String optionUserId;
    /**
     * callRecordId and seatAccount are independent strings, and nothing here requires them to be
     * set together.
     */
    @ApiModelProperty(value = "通话记录id")
    private String callRecordId;
    @ApiModelProperty(value = "坐席账号")
    private String seatAccount;

    public String getTaskId() {
        return taskId;
    }

    public String getFollowupDateTime() {
        return followupDateTime;
    }

    public String getFollowupType() {
        return followupType;
    }

    public String getFollowupContent() {
        return followupContent;
    }

    public String getOptionUserId() {
        return optionUserId;
    }

    public String getCallRecordId() {
        return callRecordId;
    }

    public String getSeatAccount() {
        return seatAccount;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setFollowupDateTime(String followupDateTime) {
        this.followupDateTime = followupDateTime;
    }

    public void setFollowupType(String followupType) {
        this.followupType = followupType;
    }

    public void setFollowupContent(String followupContent) {
        this.followupContent = followupContent;
    }

    public void setOptionUserId(String optionUserId) {
        this.optionUserId = optionUserId;
    }

    public void setCallRecordId(String callRecordId) {
        this.callRecordId = callRecordId;
    }

    public void setSeatAccount(String seatAccount) {
        this.seatAccount = seatAccount;
    }
}
