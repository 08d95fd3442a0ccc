/*
 * Request body holding only an account number, which must be non-blank once bean validation runs.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * <p>删除所有</p>
 */
@Data
public class DelAllItemVO {

    @ApiModelProperty(value = "账号")
    @NotBlank
    private String accountNo;
}
