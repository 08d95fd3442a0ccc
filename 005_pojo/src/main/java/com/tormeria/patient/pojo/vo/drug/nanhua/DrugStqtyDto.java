/*
 * Carries one goods item's price, quantity and unit at a place point, with Lombok-generated
 * accessors.
 */
package com.tormeria.patient.pojo.vo.drug.nanhua;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class DrugStqtyDto {

    private Integer placepointid;
    private Integer goodsid;
    private String goodsname;
    private Double price;
    private BigDecimal goodsqty;
    private String goodsunit;
}
