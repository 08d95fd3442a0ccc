/*
 * Medical-insurance drug query carrying a drug id and a product name.
 */
package com.tormeria.patient.pojo.qo.medicalInsurance;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MedicalInsuranceDrugQo {
    @ApiModelProperty(value = "药品id")
    private String id;

    @ApiModelProperty(value = "药品名称")
    private String productName;
}
