/*
 * Request naming one patient education activity by its Long id, together with the acting user's
 * id.
 */
package com.tormeria.patient.pojo.qo.edu;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PatientEduUpdateQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("患教活动id")
    private Long patientEduId;
}
