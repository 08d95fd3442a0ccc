/*
 * Describes one row of patient purchase statistics, used by the API and by an easypoi Excel
 * export: patient details, where and by whom the record was created, purchase totals, and the
 * first and most recent purchase times and counts. Lombok adds only getters and setters, so a row
 * starts empty and is filled field by field.
 */
package com.tormeria.patient.pojo.vo.patient.statics;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LsStandardMedicationPatientStaticsVo {

    @Excel(name = "患者电话")
    @ApiModelProperty("患者电话")
    private String patientPhone;

    @Excel(name = "患者姓名")
    @ApiModelProperty("患者姓名")
    private String patientName;

    @Excel(name = "性别")
    @ApiModelProperty("性别")
    private String sex;

    @Excel(name = "年龄")
    @ApiModelProperty("年龄")
    private String age;

    @Excel(name = "生日")
    @ApiModelProperty("生日")
    private String birthday;

    @Excel(name = "建档门店")
    @ApiModelProperty("建档门店")
    private String recordStore;

    @Excel(name = "所属门店")
    @ApiModelProperty("所属门店")
    private String belongStore;

    @Excel(name = "建档人")
    @ApiModelProperty("建档人")
    private String archivist;

    @Excel(name = "建档时间")
    @ApiModelProperty("建档时间")
    private String archivistTime;

    /**
     * Counts, ages and times are all strings, so each value is exported exactly as set, with no
     * number formatting.
     */
    @Excel(name = "当期购药总量")
    @ApiModelProperty("当期购药总量")
    private String buyDrugNum;

    @Excel(name = "第一次门店购药时间")
    @ApiModelProperty("第一次门店购药时间")
    private String firstBuyDrugTime;

    @Excel(name = "当期最近一次门店购药时间")
    @ApiModelProperty("当期最近一次门店购药时间")
    private String lastBuyDrugTime;

    @Excel(name = "当期最近一次门店购药数")
    @ApiModelProperty("当期最近一次门店购药数")
    private String lastBuyDrugCount;

    @Excel(name = "当期倒数第二次门店购药时间")
    @ApiModelProperty("当期倒数第二次门店购药时间")
    private String lastSecondBuyTime;

    @Excel(name = "当期倒数第二次门店购药数")
    @ApiModelProperty("当期倒数第二次门店购药数")
    private String lastSecondBuyDrugCount;
}
