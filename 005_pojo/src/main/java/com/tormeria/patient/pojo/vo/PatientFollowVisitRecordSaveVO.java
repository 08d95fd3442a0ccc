/*
 * Input for saving a phone follow-up record, which pairs the call's uui with its written content.
 * Both must be non-blank when validated.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@ApiModel("电话回访参数")
@Data
public class PatientFollowVisitRecordSaveVO {

    @ApiModelProperty("uui")
    @NotBlank(message = "uui不能为空")
    private String uui;

    @ApiModelProperty("回访内容")
    @NotBlank(message = "回访内容不能为空")
    private String visitContent;

    /**
     * Optional, so null passes.
     */
    @ApiModelProperty("坐席账号")
    private String userId;
}
