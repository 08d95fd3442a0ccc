/*
 * Request body for signing a patient to a contract at a store for a given number of stages. The
 * javax.validation constraints take effect only when the caller validates the object, and the
 * messages are what a caller gets back on failure. Accessors are written by hand rather than
 * generated.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 签订合约入参
 */
@ApiModel("签订合约入参")
public class SignContractConfigVO {

    /**
     * Optional, with no constraint, so null or blank passes validation.
     */
    @ApiModelProperty(value = "appCode")
    private String appCode;

    @ApiModelProperty(value = "用户id")
    @NotBlank(message = "用户id不能为空")
    private String userId;

    @ApiModelProperty(value = "合约id")
    @NotBlank(message = "请选择一个合约")
    private String contractId;

    @ApiModelProperty(value = "患者id")
    @NotBlank(message = "请选择一个患者")
    private String patientId;

    @ApiModelProperty(value = "门店id")
    @NotBlank(message = "请选择一个门店")
    private String storeId;

    /**
     * Optional free text that may hold either a staff phone number or a staff number, so any
     * consumer must tell the two apart itself.
     */
    @ApiModelProperty(value = "员工电话或工号")
    private String staffInfo;


    @ApiModelProperty(value = "签订期数")
    @NotNull(message = "请输入签订期数")
    private Integer stageNum;


    /**
     * Plain getters and setters with no checks or conversion; validation happens only through the
     * annotations above.
     */
    public String getAppCode() {
        return appCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStaffInfo() {
        return staffInfo;
    }

    public Integer getStageNum() {
        return stageNum;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStaffInfo(String staffInfo) {
        this.staffInfo = staffInfo;
    }

    public void setStageNum(Integer stageNum) {
        this.stageNum = stageNum;
    }
}
