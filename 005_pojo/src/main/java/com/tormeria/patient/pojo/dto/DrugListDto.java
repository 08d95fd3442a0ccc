/*
 * Holds one drug entry as plain strings (name, spec, maker, quantity, repurchase time), with
 * Lombok-generated accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugListDto {

    private String drugName;
    @ApiModelProperty("药品规格")
    private String drugSpec ;
    @ApiModelProperty("生产厂家")
    private String manufacturer ;
    @ApiModelProperty("数量")
    private String amount ;
    @ApiModelProperty("复购时间")
    private String RepurchaseTime ;
}
