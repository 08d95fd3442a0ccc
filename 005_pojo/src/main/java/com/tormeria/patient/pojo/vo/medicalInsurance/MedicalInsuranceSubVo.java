/*
 * Describes one child row of the member export. Each instance fills one spreadsheet row under its
 * parent's merged columns, and every value is a plain String written as given.
 */
package com.tormeria.patient.pojo.vo.medicalInsurance;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceSubVo {

    @ApiModelProperty(value = "参保人员编号")
    @Excel(name = "参保人员编号")
    private String memberNo;

    @ApiModelProperty(value = "参保人员信息")
    @Excel(name = "参保人员信息")
    private String memberName;

    @ApiModelProperty(value = "身份证号")
    @Excel(name = "身份证号")
    private String idCardNo;

    /**
     * Being a String, the total lands in the sheet as text rather than as a number.
     */
    @ApiModelProperty(value = "统筹基金支付总额")
    @Excel(name = "统筹基金支付总额")
    private String coordinatedPay;

    @ApiModelProperty(value = "医疗类别")
    @Excel(name = "医疗类别")
    private String medicalType;

    @ApiModelProperty(value = "人员类别")
    @Excel(name = "人员类别")
    private String memberType;
	
}
