/*
 * Describes a balance deduction request: which brand and package type to charge, how many items to
 * deduct, and who created it.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DeductionBalanceVo {

    @ApiModelProperty("品牌id")
    private String pharmaceuticalId;

    @ApiModelProperty("套餐类型")
    private Integer packageType;

    @ApiModelProperty("扣减条数")
    private Integer count;

    @ApiModelProperty("创建人")
    private String createPerson;
}
