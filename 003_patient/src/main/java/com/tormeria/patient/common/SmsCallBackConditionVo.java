/*
 * Pairs an arbitrary payload object with SMS condition settings; Lombok generates accessors, and
 * the only constructor takes both parts.
 */
package com.tormeria.patient.common;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SmsCallBackConditionVo {

    @ApiModelProperty("实体数据")
    private Object data;

    @ApiModelProperty("短信实体条件")
    private VariableSmsApiVO variableSmsApiVO;

    public SmsCallBackConditionVo(Object data, VariableSmsApiVO variableSmsApiVO) {
        this.data = data;
        this.variableSmsApiVO = variableSmsApiVO;
    }

}
