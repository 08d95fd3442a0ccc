/*
 * Holds the drug ids of a contract drug save request; Lombok generates accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SaveContractDrugVo {

    @ApiModelProperty("药品id")
    private List<String> drugId;
}
