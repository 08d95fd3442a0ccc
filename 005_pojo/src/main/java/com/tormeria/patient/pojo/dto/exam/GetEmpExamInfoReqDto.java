/*
 * Query for an exam's employee results.
 */
package com.tormeria.patient.pojo.dto.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetEmpExamInfoReqDto {
    @ApiModelProperty("考试id")
    private String examId;

    @ApiModelProperty("门店名称")
    private String storeName;

    @ApiModelProperty("员工名称")
    private String accountName;

    @ApiModelProperty("考试状态")
    private Integer status;

    @ApiModelProperty("登陆人员id")
    private String userId;
}
