/*
 * Extends the store model with extra request and display values: an operation type, store ids,
 * region, organisation and distance.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientStore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 患者创建的门店
 * </p>
 *
 */
@Getter
@Setter
public class PatientStoreBO extends PatientStore implements Serializable {
    private Integer operationType;

    @ApiModelProperty("门店集合")
    private List<String> patientStoreIds;

    @ApiModelProperty("地区")
    private String area;

    @ApiModelProperty("机构id")
    private String orgId;

    @ApiModelProperty("机构名称")
    private String orgName;

    /**
     * This is a primitive double, so it reads 0.0 when unset and can never be null.
     */
    @ApiModelProperty("距离")
    private double distance;



}
