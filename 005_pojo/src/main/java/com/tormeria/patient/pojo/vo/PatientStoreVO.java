/*
 * Adds paging input and a user id to PatientStoreBO and redeclares the store-id list behind
 * overridden accessors. Jackson leaves out any null property, so an unset page field never appears
 * in the output. None of the fields is range-checked here.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientStoreVO extends PatientStoreBO implements Serializable {

    /**
     * The overridden getter and setter below read and write this field, not any list the parent
     * class holds.
     */
    @ApiModelProperty(value = "门店集合")
    private List<String> patientStoreIds;

    /**
     * A null or zero value is passed on as-is; nothing here supplies a default page.
     */
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;

    private String userId;

    @Override
    public List<String> getPatientStoreIds() {
        return patientStoreIds;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void setPatientStoreIds(List<String> patientStoreIds) {
        this.patientStoreIds = patientStoreIds;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
