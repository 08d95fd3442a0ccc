/*
 * Carries one code for a store lookup; @NotBlank rejects null, empty or whitespace-only values
 * whenever the object is validated.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SearchStoreByMlVO {

    /**
     * 美零code
     */
    @ApiModelProperty("美零code")
    @NotBlank(message = "药房编码不能为空")
    private String threeMlCode;

}
