/*
 * Describes one ecp number for display: creation time, unused days, status code, this month's
 * usage, and covered store names as one string.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class EcpNumRespVo {

    @ApiModelProperty("ecp号码")
    private String ecpNumber;

    @ApiModelProperty("创建时间")
    private String createTime;

    @ApiModelProperty("未使用天数")
    private Integer unusedDays;

    @ApiModelProperty("号码状态")
    private Integer active;

    @ApiModelProperty("本月用量")
    private Integer currUsed;

    @ApiModelProperty("门店范围")
    private String storeNames;

}
