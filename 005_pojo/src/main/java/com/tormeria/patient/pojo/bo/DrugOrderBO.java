/*
 * Extends the DrugOrder model with patient name and phone, store code and name, app code and an
 * operationType, so one object carries the order with its display details. Each added field is an
 * independent String or Integer set by callers, and Jackson omits the ones left null.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.DrugOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugOrderBO extends DrugOrder implements Serializable {

    private Integer operationType;
    /**
     * Plain String with no format or length check in this class.
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    /**
     * Stored as text, so leading zeros or a plus sign survive unchanged.
     */
    @ApiModelProperty(value = "患者手机号")
    private String patientPhone;
    @ApiModelProperty(value = "门店编码")
    private String storeCode;
    @ApiModelProperty(value = "应用编号")
    private String appCode;

    /**
     * Set separately from storeCode; nothing here keeps the two consistent.
     */
    @ApiModelProperty(value = "门店名称")
    private String storeName;

    public Integer getOperationType() {
        return operationType;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
