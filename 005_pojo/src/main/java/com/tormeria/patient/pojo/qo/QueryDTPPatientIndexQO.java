/*
 * Serializable request for patient index figures over a period chosen by queryType.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class QueryDTPPatientIndexQO implements Serializable {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("1 今日 2 昨日 3 近7日 4 近30日 5 自定义")
    private Integer queryType;

    /**
     * Both dates are kept as yyyy-MM-dd strings, and this class neither parses nor checks them.
     */
    @ApiModelProperty("开始日期 yyyy-MM-dd")
    private String startDate;

    @ApiModelProperty("结束日期 yyyy-MM-dd")
    private String endDate;
}
