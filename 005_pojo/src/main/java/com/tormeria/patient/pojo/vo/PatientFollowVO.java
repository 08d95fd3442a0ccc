/*
 * Input for creating a patient follow-up, checked by Bean Validation only when validation is
 * triggered on it. Every String field except calleePhone must be non-blank (not null, empty or
 * whitespace), and both Integer codes must be non-null. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("回访参数")
@Data
public class PatientFollowVO {

    @ApiModelProperty("新增人：当前用户id")
    @NotBlank(message = "新增人id不能为空")
    private String createPerson;

    @ApiModelProperty("患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;

    @ApiModelProperty("回访人：当前用户id")
    @NotBlank(message = "回访人id不能为空")
    private String visitPerson;

    @ApiModelProperty("回访人名称")
    @NotBlank(message = "回访人名称不能为空")
    private String visitPersonName;

    @ApiModelProperty("门店id")
    @NotBlank(message = "门店id不能为空")
    private String storeId;

    /**
     * Only null is rejected: no annotation limits the value to the listed codes 1 to 3.
     */
    @ApiModelProperty("回访方式  1 电话 2 短信 3 微信")
    @NotNull(message = "回访方式不能为空")
    private Integer visitMethod;

    /**
     * As with visitMethod, any non-null integer passes, including values outside 1 to 4.
     */
    @ApiModelProperty("回访类型 1.药品触发|2.药历触发|3.用药脱落|4.自主回访")
    @NotNull(message = "回访类型不能为空")
    private Integer visitType;

    /**
     * Has no constraint, so null or an empty number passes validation.
     */
    @ApiModelProperty("需要呼叫的电话号码")
    private String calleePhone;
}
