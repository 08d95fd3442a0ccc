/*
 * Attaches the call transcript text to one follow-up visit record by its id.
 */
package com.tormeria.patient.pojo.vo.threshold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PatientFollowRecordTextQo {
    @ApiModelProperty(value = "回访记录id")
    private String patientFollowVisitRecordId;
    @ApiModelProperty(value = "通话文本")
    private String taskText;
}
