/*
 * One name and value pair for a pie or trend chart; the value is a string.
 */
package com.tormeria.patient.pojo.vo.portrait;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MemberQueryPieTrendVo {
    @ApiModelProperty(value = "名称")
    private String name;
    @ApiModelProperty(value = "数量")
    private String value;
}
