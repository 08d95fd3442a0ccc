/*
 * Holds filters for querying cold-chain orders by main-record id, sales order number and logged-in
 * user id, with Lombok-generated accessors and constructors.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColdChainOrderQueryConditionDto {

    @ApiModelProperty("冷链配送主表id")
    private Long coldChainId;

    @ApiModelProperty("销售单号")
    private String salesOrderNo;

    @ApiModelProperty("登陆人员id")
    private String userId;
}
