/*
 * One row of a back-office list of quickly issued prescriptions, with patient, store, prescriber,
 * time and status.
 */
package com.tormeria.patient.pojo.dto.main.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QuickPrescribingBackListDTO {
    @ApiModelProperty("处方id")
    private String mainId;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者电话")
    private String patientPhone;

    @ApiModelProperty("药房id")
    private String storeId;

    @ApiModelProperty("药房名称")
    private String storeName;

    @ApiModelProperty("开方医院")
    private String presHospitalName;

    @ApiModelProperty("开方科室")
    private String presDeptName;

    @ApiModelProperty("开方医生")
    private String presDoctorName;

    /**
     * prescriptionInputTime is a String, so the row shows the time already formatted.
     */
    @ApiModelProperty("开方时间")
    private String prescriptionInputTime;

    @ApiModelProperty("处方状态")
    private Integer mainStatus;

    /**
     * drugNames is one string covering every drug of the prescription rather than a list, so no
     * per-drug data is kept in the row.
     */
    @ApiModelProperty("药品")
    private String drugNames;
}
