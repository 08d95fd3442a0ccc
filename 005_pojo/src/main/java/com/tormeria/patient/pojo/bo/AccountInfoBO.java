/*
 * Extends the account model with role, store and brand fields, an operation type and a nested
 * patient-store object, for transfer and JSON output. Each added field is a plain get/set pair.
 * Nothing here validates, derives or cross-checks these values against the inherited account
 * fields.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.AccountInfo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * With NON_NULL inclusion, Jackson leaves out every property whose value is null. Fields not set
 * here, or in the inherited model, are dropped from the output rather than written as null.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AccountInfoBO extends AccountInfo implements Serializable {
    /**
     * A boxed Integer, so null is a valid state, and the key is then left out of the JSON.
     */
    private Integer operationType;
    @ApiModelProperty(value = "角色id")
    private String roleId;
    @ApiModelProperty(value = "角色名称")
    private String roleName;
    private String defaultString;

    /**
     * Serialized as a nested JSON object. When it is null the whole key is omitted. The store name
     * and code below are separate fields, and nothing keeps them in step with this object.
     */
    private PatientStoreBO patientStoreBO;

    @ApiModelProperty(value = "门店展示名称")
    private String storeName;

    @ApiModelProperty(value = "门店code")
    private String storeCode;

    @ApiModelProperty(value = "品牌id")
    private String brandId;

    public Integer getOperationType() {
        return operationType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getDefaultString() {
        return defaultString;
    }

    public PatientStoreBO getPatientStoreBO() {
        return patientStoreBO;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setDefaultString(String defaultString) {
        this.defaultString = defaultString;
    }

    public void setPatientStoreBO(PatientStoreBO patientStoreBO) {
        this.patientStoreBO = patientStoreBO;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
