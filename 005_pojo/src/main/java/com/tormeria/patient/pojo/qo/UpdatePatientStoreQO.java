/*
 * Serializable request that reassigns a patient's ordering store, naming the new store by both
 * code and id, and nothing here checks that the two agree.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class UpdatePatientStoreQO implements Serializable {
    @ApiModelProperty("患者id")
    private String patientInfoId;

    @ApiModelProperty("新下单门店编码")
    private String patientNewStoreCode;

    @ApiModelProperty("新下单门店id")
    private String newPatientStoreId;
}
