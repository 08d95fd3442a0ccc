/*
 * Carries one follow-up task id as the input for a phone follow-up detail request.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("电话回访请求详情入参")
@Data
public class PatientFollowTaskRegVO {

    @ApiModelProperty("patientFollowTaskId")
    private String patientFollowTaskId;
}
