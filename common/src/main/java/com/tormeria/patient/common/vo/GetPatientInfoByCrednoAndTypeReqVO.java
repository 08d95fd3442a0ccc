/*
 * Request body for a lookup by credential alone; under Bean Validation each @NotBlank field must
 * be non-null and hold a non-whitespace character, or its message is reported.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 根据证件号和证件类型查询患者请求vo
 */
@Data
public class GetPatientInfoByCrednoAndTypeReqVO {
    @ApiModelProperty("证件号")
    @NotBlank(message = "证件号不能为空")
    private String credNo;
    @ApiModelProperty("证件类型")
    @NotBlank(message = "证件类型不能为空")
    private String credTypeCode;
}
