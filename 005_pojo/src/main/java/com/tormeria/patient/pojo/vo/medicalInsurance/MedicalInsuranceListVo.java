/*
 * Carries one member's pooled-insurance summary for the API model and for Excel export. Each
 * needMerge column is merged down across the rows that the nested sub-list expands into, so a
 * member with three sub-entries fills one merged cell spanning three rows.
 */
package com.tormeria.patient.pojo.vo.medicalInsurance;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelCollection;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceListVo {
    @ApiModelProperty(value = "会员姓名")
    @Excel(name = "会员姓名", needMerge = true)
    private String patientName;

    @ApiModelProperty(value = "会员电话")
    @Excel(name = "会员电话", needMerge = true)
    private String patientTelephone;

    @ApiModelProperty(value = "会员卡号")
    @Excel(name = "会员卡号", needMerge = true)
    private String patientCardNo;

    @ApiModelProperty(value = "是否有统筹药历")
    @Excel(name = "是否有统筹药历", needMerge = true)
    private String haveMedicalFlag;
    
    @ApiModelProperty(value = "是否有统筹药历")
    private String haveMedicalFlagStr;
    
    @ApiModelProperty(value = "统筹建档店员")
    @Excel(name = "统筹建档店员", needMerge = true)
    private String accountName;

    @ApiModelProperty(value = "店员工号")
    @Excel(name = "店员工号", needMerge = true)
    private String emplNo;

    @ApiModelProperty(value = "统筹建档门店")
    @Excel(name = "统筹建档门店", needMerge = true)
    private String openStoreName;

    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码", needMerge = true)
    private String storeCode;
    
    @ApiModelProperty(value = "门诊统筹首次建档时间")
    @Excel(name = "统筹建档时间", needMerge = true)
    private String archivesCreateTime;
    
    @ApiModelProperty(value = "所属机构")
    @Excel(name = "所属机构", needMerge = true)
    private String orgName;
    
    @ApiModelProperty(value = "所属机构ID")
    @Excel(name = "所属机构ID", needMerge = true)
    private String orgId;
    
    @ApiModelProperty(value = "消费总额")
    @Excel(name = "消费总额", needMerge = true)
    private String consumerAmount;

    /**
     * Each element becomes its own spreadsheet row beside the merged parent cells; with an empty
     * name the group gets no heading text.
     */
    @ExcelCollection(name = "")
    @ApiModelProperty(value = "医保统筹子集")
    private List<MedicalInsuranceSubVo> medicalInsuranceSubVos;

}
