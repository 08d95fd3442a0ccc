/*
 * Groups the outpatient pooled-insurance filters as strings, leaving time bounds and store ids
 * unparsed, with accessors generated by Lombok @Data.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询条件-门诊参加统筹实体
 */
@Data
public class QueryMedicalInsuranceVo {

    @ApiModelProperty("是否门诊统筹 1是 2 否 传数字")
    private String hasMedicalInsurance;


    /**
     * Lower bound of the first-record time range, paired with medicalRecodeEndTime as its upper
     * bound.
     */
    @ApiModelProperty("首次建档开始时间")
    private String medicalRecodeCreateTime;

    @ApiModelProperty("首次建档结束时间")
    private String medicalRecodeEndTime;

    @ApiModelProperty("首次建档人")
    private String medicalRecodeCreatePerson;


    @ApiModelProperty("建档门店id，逗号隔开")
    private String medicalRecodeStoreIds;
}
