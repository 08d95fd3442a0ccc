/*
 * Holds the exam name, exam time, patient name and patient phone used to fill one SMS; Lombok
 * generates accessors and both constructors.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SmsDataInfoDto {

    @ApiModelProperty(value = "考试名称")
    private String examName;

    @ApiModelProperty(value = "考试时间")
    private String examTime;

    @ApiModelProperty(value = "患者名称")
    private String patientName;

    /**
     * Patient phone number.
     */
    private String patientPhone;

}
