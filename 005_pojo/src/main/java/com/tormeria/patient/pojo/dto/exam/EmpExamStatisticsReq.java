/*
 * Query for exam statistics by exam, store and logged-in user.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class EmpExamStatisticsReq {
    @ApiModelProperty("考试id")
    private String examId;

    @ApiModelProperty("门店id")
    private String storeId;

    @ApiModelProperty("登陆人员id")
    private String userId;
}
