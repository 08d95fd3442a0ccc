/*
 * Filters for querying SMS send records, with plain accessors and no logic. All fields are
 * nullable, and Jackson drops null ones when writing JSON. Unlike the other query objects here,
 * the send-time window uses java.util.Date fields rather than strings, so callers supply
 * already-parsed dates.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * <p>短信记录QO </p>
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SmsRecordQO implements Serializable {
    /**
     * Per its label, this single string serves as either a patient name or a phone number.
     */
    @ApiModelProperty(value = "患者姓名/电话")
    private String patient;

    @ApiModelProperty(value = "商品名")
    private String productName;

    @ApiModelProperty(value = "药品id串")
    private List<String> drugIds;

    /**
     * Drug ids as one string, kept apart from the drugIds list; nothing here derives one from the
     * other, so setting one leaves the other unchanged.
     */
    private String drugIdStr;

    /**
     * Per the label, 1 means medication guidance and 2 means repurchase reminder; the field itself
     * accepts any Integer.
     */
    @ApiModelProperty(value = "短信类型[1.用药指导|2.复购提醒]")
    private Integer smsType;

    @ApiModelProperty(value = "发送时间开始")
    private Date sendingTimeStartDate;

    @ApiModelProperty(value = "发送结束开始")
    private Date sendingTimeEndDate;

    /**
     * The codes are not consecutive (1 initial, 10 success, 20 failure), so a check such as status
     * > 1 would match both success and failure.
     */
    @ApiModelProperty(value = "发送状态[1，初始 10.成功20.失败]")
    private Integer sendStatus;

    @ApiModelProperty(value = "用户id")
    private String userId;


    private Integer businessType;


    @ApiModelProperty(value = "慢病分类")
    private String chronicType;


    public String getPatient() {
        return patient;
    }

    public String getProductName() {
        return productName;
    }

    public List<String> getDrugIds() {
        return drugIds;
    }

    public String getDrugIdStr() {
        return drugIdStr;
    }

    public Integer getSmsType() {
        return smsType;
    }

    public Date getSendingTimeStartDate() {
        return sendingTimeStartDate;
    }

    public Date getSendingTimeEndDate() {
        return sendingTimeEndDate;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getChronicType() {
        return chronicType;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getDrugIds.
     */
    public void setDrugIds(List<String> drugIds) {
        this.drugIds = drugIds;
    }

    public void setDrugIdStr(String drugIdStr) {
        this.drugIdStr = drugIdStr;
    }

    public void setSmsType(Integer smsType) {
        this.smsType = smsType;
    }

    public void setSendingTimeStartDate(Date sendingTimeStartDate) {
        this.sendingTimeStartDate = sendingTimeStartDate;
    }

    public void setSendingTimeEndDate(Date sendingTimeEndDate) {
        this.sendingTimeEndDate = sendingTimeEndDate;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setChronicType(String chronicType) {
        this.chronicType = chronicType;
    }
}
