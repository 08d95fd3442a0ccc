/*
 * Request body for deleting one medical tag; validation rejects a missing id with the given
 * message.
 */
package com.tormeria.patient.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 删除患者标签的vo
 *
 */
@Data
public class DeletePatientMedicalTagReqVo {

    @ApiModelProperty("标签id")
    @NotNull(message = "标签id不能为空")
    private Long id;
}
