/*
 * One prescription row for a spreadsheet export, with order, patient, doctor, hospital, store,
 * brand and payment fields, every one a String, plus its drug lines as DrugDetailExcelInfoDTO.
 */
package com.tormeria.patient.pojo.dto.main.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class MainExcelInfoDTO {
    /**
     * Going by the labels, recipeNo holds the same prescription number that MLQueryMainDetailDTO
     * calls orderSeq.
     */
    @ApiModelProperty("处方编号")
    private String recipeNo;

    @ApiModelProperty("处方状态")
    private String itemStatus;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者性别")
    private String patientGender;

    @ApiModelProperty("患者年龄")
    private String patientAge;

    @ApiModelProperty("患者编号")
    private String patientNo;

    @ApiModelProperty("患者电话")
    private String patientPhone;

    @ApiModelProperty("患者证件号")
    private String patientCredNo;

    @ApiModelProperty("医生")
    private String presDoctorName;

    @ApiModelProperty("医生编码")
    private String presDoctorCode;

    @ApiModelProperty("医生电话")
    private String presDoctorPhone;

    @ApiModelProperty("医院")
    private String hospitalName;

    @ApiModelProperty("科室")
    private String presDeptName;

    @ApiModelProperty("开方时间")
    private String obtainTime;

    @ApiModelProperty("药房名称")
    private String storeName;

    @ApiModelProperty("品牌名称")
    private String pharmaceuticalCompanyName;

    /**
     * drugPayAmount is text, so it must already be formatted; nothing here rounds it or sums it.
     */
    @ApiModelProperty("药品金额")
    private String drugPayAmount;

    @ApiModelProperty("支付流水号")
    private String bankTradeNo;

    @ApiModelProperty("处方来源")
    private String prescriptionSource;

    /**
     * The drug lines form a nested list with one entry per drug, and nothing here keeps their
     * totals in step with drugPayAmount.
     */
    @ApiModelProperty("药品明细")
    private List<DrugDetailExcelInfoDTO> drugDetailExcelInfoDTOList;
}
