/*
 * Request input for a drug purchase call, carrying a patient id, a day count and follow-up task
 * fields, with accessors from Lombok @Data.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("购药请求入参")
public class DrugPurchaseRegVO {
    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("天数")
    private Integer day;

    @ApiModelProperty("patientFollowTaskId")
    private String patientFollowTaskId;

    @ApiModelProperty("回访任务类型")
    private String followType;
}
