/*
 * Carries chronic-disease filter criteria for a patient query as a plain bean; Lombok's @Data
 * generates its getters, setters, equals, hashCode and toString, and the Swagger annotations
 * describe each field in the API docs.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryChronicVo {

    /*
    慢性病
     */
    @ApiModelProperty(value = "慢性疾病 传名称 多个,分割")
    private String chronicDisease;
    /**
     * Start and end bound a range, but both stay strings, so parsing and comparing them is left to
     * the reader of this object.
     */
    @ApiModelProperty(value = "药历完整度开始")
    private String chronicIntegrityStart;
    @ApiModelProperty(value = "药历完整度结束")
    private String chronicIntegrityEnd;
    @ApiModelProperty(value = "会员价值")
    private String membershipValue;
    @ApiModelProperty(value = "活跃度等级")
    private String activityLevel;
    @ApiModelProperty(value = "是否建档")
    private String hasRecord;
    /**
     * The 1/2 codes are held as text, not numbers.
     */
    @ApiModelProperty(value = "是否门诊统筹建档 1-是 2-否")
    private String hasMztc;
    @ApiModelProperty(value = "首次建档开始时间")
    private String staffRecodeCreateTime;
    @ApiModelProperty(value = "首次建档结束时间")
    private String staffRecodeEndTime;
    @ApiModelProperty(value = "首次建档人")
    private String staffRecodeCreatePerson;
    @ApiModelProperty(value = "建档门店id")
    private String staffRecodeStoreIds;
}
