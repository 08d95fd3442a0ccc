/*
 * Returns the id of a newly added drug item to the caller, as a single Swagger-documented field
 * with a getter and setter.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "添加药品返回对象")
public class AddDrugResponseDto {

    @ApiModelProperty(value = "药品id")
    private String drugItemId;


    public String getDrugItemId() {
        return drugItemId;
    }

    public void setDrugItemId(String drugItemId) {
        this.drugItemId = drugItemId;
    }
}
