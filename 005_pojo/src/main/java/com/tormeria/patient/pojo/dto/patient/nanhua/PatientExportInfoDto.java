/*
 * Holds one patient row for a spreadsheet export, with every value already formatted as a String,
 * so dates, ages and lists must be rendered by whoever fills the object. Easypoi turns each field
 * marked @Excel into a column, ordered by orderNum from 0 to 27, and uses its name as the header.
 * Fields without @Excel, such as prescriptionListStr and patientType, are kept on the object and
 * shown in the Swagger model but produce no column. Lombok generates the getters and setters,
 * which read and write these fields.
 */
package com.tormeria.patient.pojo.dto.patient.nanhua;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok builds the all-args constructor with parameters in field declaration order, including
 * fields that are not exported. Inserting or moving a field therefore changes that constructor's
 * signature for every caller that uses it. Columns 22 to 25 reuse the header texts of columns 15
 * to 18, so those two groups can only be told apart by their position after the 门诊统筹建档人 column.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientExportInfoDto {
    /** 患者姓名 */
    @ApiModelProperty(value = "患者姓名")
    @Excel(name = "患者姓名",orderNum = "0")
    private String patientName;

    /** 电话 */
    @ApiModelProperty(value = "电话")
    @Excel(name = "电话",orderNum = "1")
    private String patientPhone;

    /** 性别 */
    @ApiModelProperty(value = "性别")
    @Excel(name = "性别",orderNum = "2")
    private String patientSex;

    /** 年龄 */
    @ApiModelProperty(value = "年龄")
    @Excel(name = "年龄",orderNum = "3")
    private String age;

    /** 会员卡号 */
    @ApiModelProperty(value = "会员卡号")
    @Excel(name = "会员卡号",orderNum = "4")
    private String patientMemberNo;

    /** 生日 */
    @ApiModelProperty(value = "生日")
    @Excel(name = "生日",orderNum = "5")
    private String patientBirthday;

    /** 所属处方医院 */
    @ApiModelProperty(value = "处方医院")
    private String prescriptionListStr;

    /** 所属门店 */
    @ApiModelProperty(value = "所属门店")
    @Excel(name = "所属门店",orderNum = "6")
    private String storeListStr;

    /** 所属门店编码 */
    @ApiModelProperty(value = "所属门店编码")
    @Excel(name = "所属门店编码",orderNum = "7")
    private String storeListCodes;

    /** 开卡门店 */
    @ApiModelProperty(value = "开卡门店")
    @Excel(name = "开卡门店",orderNum = "8")
    private String storeName;

    /** 开卡门店编码 */
    @ApiModelProperty(value = "开卡门店编码")
    @Excel(name = "开卡门店编码",orderNum = "9")
    private String storeCode;

    /** 所属店员 */
    @ApiModelProperty(value = "所属店员")
    @Excel(name = "所属店员",orderNum = "10")
    private String archivesCreatePerson;

    /** 所属店员工号 */
    @ApiModelProperty(value = "所属店员工号")
    @Excel(name = "所属店员工号",orderNum = "11")
    private String empNo;

    /** 创建时间 */
    @ApiModelProperty(value = "创建时间")
    @Excel(name = "创建时间",orderNum = "12")
    private String archivesCreateTime;

    /** 来源渠道 */
    @ApiModelProperty(value = "来源渠道")
    @Excel(name = "来源渠道",orderNum = "13")
    private String patientSourceChanelName;

    /** 首次建档人 */
    @ApiModelProperty(value = "首次建档人")
    @Excel(name = "首次建档人",orderNum = "14")
    private String recordCreatePerson;

    /** 首次建档人工号 */
    @ApiModelProperty(value = "首次建档人工号")
    @Excel(name = "建档人工号",orderNum = "15")
    private String archivesCreatePersonNo;

    /** 建档门店 */
    @ApiModelProperty(value = "建档门店")
    @Excel(name = "建档门店",orderNum = "16")
    private String archivesCreateStoreName;

    /** 门店编码 */
    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码",orderNum = "17")
    private String archivesCreateStoreCode;

    /** 建档时间 */
    @ApiModelProperty(value = "建档时间")
    @Excel(name = "建档时间",orderNum = "18")
    private String recordCreateTime;

    /** 患者类型 */
    @ApiModelProperty(value = "患者类型")
    private String patientType;

    /** 活跃度等级 */
    @ApiModelProperty(value = "活跃度等级")
    @Excel(name = "活跃度等级",orderNum = "19")
    private String memberLevel;

    /** 会员价值 */
    @ApiModelProperty(value = "会员价值")
    @Excel(name = "会员价值",orderNum = "20")
    private String memberValue;

    /** 门诊统筹首次建档人 */
    @ApiModelProperty(value = "门诊统筹首次建档人")
    @Excel(name = "门诊统筹建档人",orderNum = "21")
    private String medicalInsurancePerson;

    /** 门诊统筹首次建档人工号 */
    @ApiModelProperty(value = "门诊统筹首次建档人工号")
    @Excel(name = "建档人工号",orderNum = "22")
    private String medicalInsurancePersonNo;

    /** 门诊统筹首次建档人门店名称 */
    @ApiModelProperty(value = "门诊统筹首次建档人门店名称")
    @Excel(name = "建档门店",orderNum = "23")
    private String medicalInsuranceStoreName;

    /** 门诊统筹首次建档门店编码 */
    @ApiModelProperty(value = "门诊统筹首次建档门店编码")
    @Excel(name = "门店编码",orderNum = "24")
    private String medicalInsuranceStoreCode;

    /** 门诊统筹首次建档时间 */
    @ApiModelProperty(value = "门诊统筹首次建档时间")
    @Excel(name = "建档时间",orderNum = "25")
    private String medicalInsuranceTime;

    @Excel(name = "机构中心",orderNum = "26")
    private String orgName;

    /**
     * Exported as text like every other column, so any numeric id must be converted to a String
     * before export.
     */
    @Excel(name = "机构中心ID",orderNum = "27")
    private String orgId;

    private String icdCodeStr;

    private String icdNameStr;

}
