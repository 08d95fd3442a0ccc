/*
 * Groups the sections of one order's detail view into a single object: order information, two
 * person sections, visit and diagnosis data, a list of drug entries and prescription image
 * strings. The member and patient sections share the PatientInformationDto type, so only the field
 * distinguishes them. The @ApiModelProperty labels feed the Swagger model documentation.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class OrderDetailDto {
    /**
     * 订单信息
     */
    @ApiModelProperty(value = "订单信息")
    private OrderInformationDto orderInformationDto;
    /**
     * 会员信息
     */
    @ApiModelProperty(value = "会员信息")
    private PatientInformationDto patientInformationDto;
    /**
     * 患者信息
     */
    @ApiModelProperty(value = "患者信息")
    private PatientInformationDto patientSplitInformationDto;
    /**
     * 就诊信息
     */
    @ApiModelProperty(value = "就诊信息")
    private VisitInformationDto visitInformationDto;
    /**
     * 诊疗情况
     */
    @ApiModelProperty(value = "诊疗情况")
    private DiagnosisInformationDto diagnosisInformationDto;
    /**
     * 药品信息
     */
    @ApiModelProperty(value = "药品信息")
    private List<DrugInformationDto> drugInformationDto;

    /**
     * 处方图片
     */
    @ApiModelProperty(value = "处方图片")
    private List<String> prescriptionImages;
}
