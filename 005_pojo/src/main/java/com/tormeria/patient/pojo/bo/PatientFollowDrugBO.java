/*
 * Extends the follow-up drug model with data for display and scheduling: product name, code, maker
 * and spec, a nested DrugItemBO, and several day-based windows. Null fields are left out of JSON
 * output.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientFollowDrug;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * 复诊可用药品信息表
 */
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
@Getter
@Setter
public class PatientFollowDrugBO extends PatientFollowDrug implements Serializable {

    /** 操作类型 */
    private Integer operationType;

    @ApiModelProperty("药品名称")
    private String productName;

    @ApiModelProperty("药品编码")
    private String productCode;

    @ApiModelProperty("生产企业")
    private String manufacturer;

    @ApiModelProperty("药品规格")
    private String drugSpec;

    private DrugItemBO drugItemBO;

    /**
     * The day fields below come in start/duration pairs: one for medication expiry, one for after
     * purchase, and one for after dropping out. Each pair sets when a window opens and how many
     * days it stays open.
     */
    @ApiModelProperty("用药到期类型")
    private Integer medicalExpireType;

    @ApiModelProperty("用药到期开始天数")
    private Integer medicalExpireDay;

    @ApiModelProperty("用药到期持续天数")
    private Integer medicalDurationDay;

    @ApiModelProperty("购药后开始天数")
    private Integer buyDrugDay;

    @ApiModelProperty("购药后持续天数")
    private Integer buyDrugDurationDay;

    @ApiModelProperty("脱落后开始天数")
    private Integer fallMedicalExpireDay;

    @ApiModelProperty("脱落后持续天数")
    private Integer fallMedicalDurationDay;

    @ApiModelProperty("回访人员配置")
    private Integer followPersonType;

    /**
     * Overrides the parent getter so it returns only the followPersonType field declared in this
     * class.
     */
    @Override
    public Integer getFollowPersonType() {
        return followPersonType;
    }
}
