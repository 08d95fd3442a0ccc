/*
 * Carries one drug line (code, name, spec, quantity, total price, approval number, usage and
 * remark), with Lombok's @Data generating the getters, setters, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * <p>
 * 药品信息 Dto
 * </p>
 *
 */
@Data
public class DrugInformationDto{

    @ApiModelProperty("药品编码")
    private String productCode;

    @ApiModelProperty("药品名称")
    private String productName;

    @ApiModelProperty("药品规格")
    private String drugSpec;

    /**
     * Quantity is plain text, unlike the BigDecimal total.
     */
    @ApiModelProperty("数量")
    private String amount;

    @ApiModelProperty("总价")
    private BigDecimal totalPrice;

    @ApiModelProperty("药品批准文号")
    private String drugApprovalNumber;

    @ApiModelProperty("用法用量")
    private String usageDesc;

    @ApiModelProperty("备注")
    private String docRemark;

}
