/*
 * Names the logged-in user and the cold-chain delivery record for a temperature query; Lombok
 * supplies accessors and both constructors.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 冷链配送温度条件dto
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColdDeliverTemperatureConditionDto {

    @ApiModelProperty("登陆人员id")
    private String userId;


    @ApiModelProperty("冷链配送主表id")
    private Long coldChainId;
}
