/*
 * Holds a single count of online drug items for the API, exposed through a plain getter and
 * setter; it stays null until set.
 */
package com.tormeria.patient.pojo.dto.item;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("药品主表")
public class DrugItemCount {
    @ApiModelProperty(value = "上线药品数量")
    private Integer onLineDrugCount;

    public Integer getOnLineDrugCount() {
        return onLineDrugCount;
    }

    public void setOnLineDrugCount(Integer onLineDrugCount) {
        this.onLineDrugCount = onLineDrugCount;
    }
}
