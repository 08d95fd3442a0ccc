/*
 * Serializable lookup request pairing a platform code with an account number; Lombok @Data
 * generates its accessors.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class GetPatientQO implements Serializable {
    @ApiModelProperty("平台 2 绑定患者，其余为 dtp 患者")
    private Integer platform;

    @ApiModelProperty("账号")
    private String accountNo;
}
