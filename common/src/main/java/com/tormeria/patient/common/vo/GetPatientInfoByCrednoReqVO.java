/*
 * Takes the same credential pair as GetPatientInfoByCrednoAndTypeReqVO plus hospitalId and
 * appCode, which limit the lookup to one hospital and app; all four fields are @NotBlank.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 根据证件号、证件类型、医院及应用查询患者请求vo
 */
@Data
public class GetPatientInfoByCrednoReqVO {
    @ApiModelProperty("证件号")
    @NotBlank(message = "证件号不能为空")
    private String credNo;
    @ApiModelProperty("证件类型")
    @NotBlank(message = "证件类型不能为空")
    private String credTypeCode;
    /**
     * A String, like PsPatientHospitalRelationEntity.hospitalId, not the Long used by
     * PatientUserEntity.
     */
    @ApiModelProperty("医院id")
    @NotBlank(message = "医院id不能为空")
    private String hospitalId;
    @ApiModelProperty("应用code")
    @NotBlank(message = "应用code不能为空")
    private String appCode;
}
