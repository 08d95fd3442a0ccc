/*
 * Describes one drug line of an order request: the drug's id, name, third-party code, spec,
 * manufacturer, amount, and unit and total price, each documented for Swagger.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * Only drugId carries a constraint, so when bean validation runs, a null, empty or whitespace-only
 * id fails and every other field may stay null.
 */
@Data
public class AddOrderDetailReqVo {

    /**
     * 药品id
     */

    @ApiModelProperty(value = "药品id")
    @NotBlank
    private String drugId;

    /**
     * 药品名称
     */
    @ApiModelProperty(value = "药品名称")
    private String drugName;
    /**
     * 第三方编码
     */
    @ApiModelProperty(value = "第三方编码")
    private String arcimCode;

    /**
     * 规格
     */
    @ApiModelProperty(value = "规格")
    private String drugSpec;

    /**
     * 数量
     */
    @ApiModelProperty(value = "数量")
    private Integer amount;

    /**
     * 生产企业
     */
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    /**
     * 单价
     */
    @ApiModelProperty(value = "单价")
    private BigDecimal unitPrice;

    /**
     * 总价
     */
    @ApiModelProperty(value = "总价")
    private BigDecimal totalPrice;
}
