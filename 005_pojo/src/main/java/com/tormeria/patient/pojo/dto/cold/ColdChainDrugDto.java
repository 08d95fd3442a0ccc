/*
 * Carries one cold-chain drug line as plain String fields. Lombok generates accessors,
 * equals/hashCode, toString and both constructors, and Swagger annotations document each field.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColdChainDrugDto {


    @ApiModelProperty("药品主键id")
    private String drugId;

    @ApiModelProperty("药品编码")
    private String productCode;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("药品规格")
    private String drugSpec;

    @ApiModelProperty("生产厂家")
    private String manufacturer;

    @ApiModelProperty("药品批号")
    private String productBatchNum;

    /**
     * Quantity is kept as a String, so nothing here parses it or checks its range.
     */
    @ApiModelProperty("药品数量")
    private String amount;
}
