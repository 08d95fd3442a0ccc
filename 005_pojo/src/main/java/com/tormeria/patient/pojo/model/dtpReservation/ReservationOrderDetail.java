/*
 * Maps one line item of a reservation order in ps_reservation_order_detail: the drug, its
 * third-party code, spec, maker, quantity and prices. @Data gives accessors and value equality
 * over all fields.
 */
package com.tormeria.patient.pojo.model.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_reservation_order_detail")
public class ReservationOrderDetail {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Long id;

    /**
     * Holds the parent ReservationOrder id, a Long like that key.
     */
    @Column(name = "order_id")
    @ApiModelProperty(value = "预约单id")
    private Long orderId;

    @Column(name = "drug_id")
    @ApiModelProperty(value = "药品id")
    private String drugId;

    @Column(name = "drug_name")
    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @Column(name = "arcim_code")
    @ApiModelProperty(value = "第三方编码")
    private String arcimCode;

    @Column(name = "drug_spec")
    @ApiModelProperty(value = "规格")
    private String drugSpec;

    @Column(name = "amount")
    @ApiModelProperty(value = "数量")
    private Integer amount;

    @Column(name = "manufacturer")
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    /**
     * No code here computes totalPrice from unitPrice and amount; if the writer fills it as their
     * product, 12.50 times 3 gives 37.50.
     */
    @Column(name = "unit_price")
    @ApiModelProperty(value = "单价")
    private BigDecimal unitPrice;

    @Column(name = "total_price")
    @ApiModelProperty(value = "总价")
    private BigDecimal totalPrice;
}
