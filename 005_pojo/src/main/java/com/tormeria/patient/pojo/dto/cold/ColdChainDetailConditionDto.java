/*
 * Query for one cold-chain delivery's details by its main id.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ColdChainDetailConditionDto {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("冷链配送主表id")
    private Long coldChainId;
}
