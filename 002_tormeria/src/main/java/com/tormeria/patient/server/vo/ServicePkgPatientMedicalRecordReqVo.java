package com.tormeria.patient.server.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 根据patientId, networkHospitalCode, businessCode查询服务包患者病历列表请求vo
 *
 */
@Data
public class ServicePkgPatientMedicalRecordReqVo {

    /**
     *  患者id
     */
    @ApiModelProperty("患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;

    /**
     *  互联网医院code
     */
    @ApiModelProperty("互联网医院code")
    @NotBlank(message = "互联网医院code不能为空")
    private String networkHospitalCode;


    /**
     *  健康管理业务code
     */
    @ApiModelProperty("健康管理业务code  jkgl")
    @NotBlank(message = "健康管理业务code")
    private String businessCode;

}
