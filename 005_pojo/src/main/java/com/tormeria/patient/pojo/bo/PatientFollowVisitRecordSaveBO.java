/*
 * Request body for saving a follow-up visit, documented for Swagger. When the object is validated,
 * the javax.validation annotations reject blank strings or missing codes in the required fields.
 * visitTime is read from JSON as text in GMT+8 with minute precision.
 */
package com.tormeria.patient.pojo.bo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("回访参数")
public class PatientFollowVisitRecordSaveBO {
    /**
     * This field has no constraint, so a request may leave it out.
     */
    @ApiModelProperty(value = "坐席账号")
    private String userId;
    /**
     * This field has no validation, so it may be null in a request.
     */
    @ApiModelProperty(value = "回访id")
    private String patientFollowVisitRecordId;
    @ApiModelProperty(value = "新增人：当前用户id")
    @NotBlank(message = "新增人id不能为空")
    private String createPerson;
    @ApiModelProperty(value = "患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;
    @ApiModelProperty(value = "回访时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date visitTime;
    @ApiModelProperty(value = "回访人：当前用户id")
    @NotBlank(message = "回访人id不能为空")
    private String visitPerson;
    @ApiModelProperty(value = "回访人名称")
    @NotBlank(message = "回访人名称不能为空")
    private String visitPersonName;
    @ApiModelProperty(value = "门店id")
    @NotBlank(message = "门店id不能为空")
    private String storeId;
    @ApiModelProperty(value = "回访内容")
    @NotBlank(message = "回访内容不能为空")
    private String visitContent;
    /**
     * Only presence is checked; the integer code is not range-checked here.
     */
    @ApiModelProperty(value = "回访方式")
    @NotNull(message = "回访方式不能为空")
    private Integer visitMethod;
    @ApiModelProperty(value = "回访类型")
    @NotNull(message = "回访类型不能为空")
    private Integer visitType;
    /**
     * Neither phone number is validated, so both may be null.
     */
    @ApiModelProperty(value = "需要呼叫的电话号码")
    private String calleePhone;
    @ApiModelProperty(value = "主叫号码")
    private String callerPhone;
    private String taskId;
}
