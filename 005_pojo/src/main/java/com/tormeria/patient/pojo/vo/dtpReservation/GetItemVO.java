/*
 * Request identifying the caller solely by account number, which must be non-blank under
 * validation.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class GetItemVO {

    @ApiModelProperty(value = "账号")
    @NotBlank
    private String accountNo;
}
