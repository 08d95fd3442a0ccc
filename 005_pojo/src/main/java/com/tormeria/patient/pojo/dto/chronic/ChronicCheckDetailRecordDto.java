/*
 * Holds one row of chronic-disease check detail for API responses and Excel export. Easypoi writes
 * each field under its Chinese header, ordering columns by orderNum from 0 to 14. Lombok supplies
 * the accessors and both constructors, and the all-args constructor takes the fields in
 * declaration order.
 */
package com.tormeria.patient.pojo.dto.chronic;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(value = "慢病检测明细返回dto")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChronicCheckDetailRecordDto {

    /**
     * Inserting a column means shifting the orderNum of every later field to keep the export order
     * intact.
     */
    @ApiModelProperty(name = "会员姓名")
    @Excel(name = "会员姓名", orderNum = "0")
    private String patientName;

    @ApiModelProperty(name = "会员卡号")
    @Excel(name = "会员卡号", orderNum = "1")
    private String patientCardNo;

    @ApiModelProperty(name = "手机号")
    @Excel(name = "手机号", orderNum = "2")
    private String mobile;

    /**
     * Age is a String, so the export writes whatever text the caller supplies, with no numeric
     * formatting.
     */
    @ApiModelProperty(name = "年龄")
    @Excel(name = "年龄", orderNum = "3")
    private String age;

    @ApiModelProperty(name = "是否建档")
    @Excel(name = "是否建档", orderNum = "4")
    private String recordFlag;

    @ApiModelProperty(name = "建档人")
    @Excel(name = "建档人", orderNum = "5")
    private String recordPerson;

    @ApiModelProperty(name = "检测店员姓名")
    @Excel(name = "检测店员姓名", orderNum = "6")
    private String staffName;

    @ApiModelProperty(name = "店员工号")
    @Excel(name = "店员工号", orderNum = "7")
    private String staffNo;

    @ApiModelProperty(name = "所属片区")
    @Excel(name = "所属片区", orderNum = "8")
    private String area;

    @ApiModelProperty(name = "检测门店")
    @Excel(name = "检测门店", orderNum = "9")
    private String storeName;

    @ApiModelProperty(name = "检测类型")
    @Excel(name = "检测类型", orderNum = "10")
    private String checkItemName;

    @ApiModelProperty(name = "检测值")
    @Excel(name = "检测值", orderNum = "11")
    private String checkValue;

    @ApiModelProperty(name = "标准值")
    @Excel(name = "标准值", orderNum = "12")
    private String checkStardardValue;

    @ApiModelProperty(name = "检测状态")
    @Excel(name = "检测状态", orderNum = "13")
    private String checkStatus;

    @ApiModelProperty(name = "检测时间")
    @Excel(name = "检测时间", orderNum = "14")
    private String checkDate;
}
