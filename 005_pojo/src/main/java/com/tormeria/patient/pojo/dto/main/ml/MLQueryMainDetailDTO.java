/*
 * Full detail of one prescription as returned by a query: header data on source, hospital, doctor,
 * reviewing pharmacist, patient and store, followed by the drug lines as PresDrugDetailDTO.
 */
package com.tormeria.patient.pojo.dto.main.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class MLQueryMainDetailDTO {
    @ApiModelProperty("处方id")
    private String mainId;

    @ApiModelProperty("处方编号")
    private String orderSeq;

    @ApiModelProperty("处方来源")
    private String prescriptionSource;

    /**
     * obtainTime is a String, not a Date, so it is passed on as supplied with no date pattern
     * applied.
     */
    @ApiModelProperty("开方时间")
    private String obtainTime;

    @ApiModelProperty("医院")
    private String hospitalName;

    @ApiModelProperty("科室")
    private String presDeptName;

    @ApiModelProperty("医生")
    private String presDoctorName;

    @ApiModelProperty("医生编码")
    private String presDoctorCode;

    @ApiModelProperty("医生电话")
    private String presDoctorPhone;

    @ApiModelProperty("审核药师")
    private String verifier;

    @ApiModelProperty("审核药师编码")
    private String verifierCode;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者电话")
    private String patientPhone;

    /**
     * Patient age and gender are strings as well, so no numeric or code check happens on this
     * object.
     */
    @ApiModelProperty("患者年龄")
    private String patientAge;

    @ApiModelProperty("患者性别")
    private String patientGender;

    @ApiModelProperty("患者证件号")
    private String patientCredNo;

    @ApiModelProperty("诊断")
    private String diagnostic;

    @ApiModelProperty("药房名称")
    private String storeName;

    @ApiModelProperty("处方备注")
    private String presRemark;

    /**
     * drugDetailData is a plain list with no default, so it can be null as well as empty.
     */
    @ApiModelProperty("药品明细")
    private List<PresDrugDetailDTO> drugDetailData;
}
