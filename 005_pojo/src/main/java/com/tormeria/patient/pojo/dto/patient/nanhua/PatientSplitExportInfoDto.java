/*
 * Holds one patient row for the split-organization export and carries no logic of its own. Lombok
 * generates the accessors, equals/hashCode, toString and both constructors. easypoi turns each
 * field marked with @Excel into a sheet column, using the name as the header and orderNum for the
 * column order, so declaration order does not decide where a column appears. The
 * @AllArgsConstructor parameters do follow declaration order, so inserting or moving a field
 * changes that constructor for every caller. Every value is a String, so ages, dates and joined
 * store lists must be formatted before the row is filled. The outpatient-pooling columns (orderNum
 * 23 to 27) reuse header texts from the first-record columns, such as 建档人工号, 建档门店, 门店编码 and 建档时间.
 * In the sheet, only their position tells the two groups apart.
 */
package com.tormeria.patient.pojo.dto.patient.nanhua;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 拆分机构导出 患者信息dto
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientSplitExportInfoDto {


    /**
     * 姓名
     */
    @ApiModelProperty("患者姓名")
    @Excel(name = "患者姓名",orderNum = "0")
    private String patientName;

    /**
     * 电话
     */
    @ApiModelProperty("电话")

    @Excel(name = "电话",orderNum = "1")
    private String patientPhone;
    /*
    * 性别
    * */
    @ApiModelProperty("性别")

    @Excel(name = "性别",orderNum = "2")
    private String patientSex;

    /*
    * 年龄
    * */
    @ApiModelProperty("年龄")

    @Excel(name = "年龄",orderNum = "3")
    private String age;

    /*
     *  身份证号码
     * */
    @ApiModelProperty("身份证号")
    @Excel(name = "身份证号",orderNum = "4")
    private String patientIdCard;

    /*
    * 生日
    * */
    @ApiModelProperty("生日")
    @Excel(name = "生日",orderNum = "5")
    private String patientBirthday;


    /*
    * 所属门店
    * */
    @ApiModelProperty("所属门店")
    @Excel(name = "所属门店",orderNum = "7")
    private String storeListStr;

    /**
     * 所属门店编码
     */
    @ApiModelProperty("所属门店编码")
    @Excel(name = "所属门店编码",orderNum = "8")
    private String storeListCodes;

    /**
     * 机构中心
     */

    @Excel(name = "机构中心",orderNum = "9")
    private String orgName;

    /**
     * 机构中心ID
     */

    @Excel(name = "机构中心ID",orderNum = "10")
    private String orgId;




    /**
     * 开卡门店
     */
    @ApiModelProperty("开卡门店")
    @Excel(name = "开卡门店",orderNum = "11")
    private String storeName;

    /**
     * 开卡门店编码
     */
    @ApiModelProperty("开卡门店编码")
    @Excel(name = "开卡门店编码",orderNum = "12")
    private String storeCode;


    /**
     * 所属店员
     */
    @ApiModelProperty("所属店员")
    @Excel(name = "所属店员",orderNum = "13")
    private String archivesCreatePerson;


    /**
     * 所属店员工号
     */
    @ApiModelProperty("所属店员工号")
    @Excel(name = "所属店员工号",orderNum = "14")
    private String empNo;


    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @Excel(name = "创建时间",orderNum = "15")
    private String archivesCreateTime;


    /**
     * 来源渠道
     */
    @ApiModelProperty("来源渠道")
    @Excel(name = "来源渠道",orderNum = "16")
    private String patientSourceChanelName;


    /**
     * 首次建档人
     */
    @ApiModelProperty("首次建档人")
    @Excel(name = "首次建档人",orderNum = "17")
    private String recordCreatePerson;


    /**
     * 建档人工号
     */
    @ApiModelProperty("首次建档人工号")
    @Excel(name = "建档人工号",orderNum = "18")
    private String archivesCreatePersonNo;




    /**
     * 建档门店
     */
    @ApiModelProperty("建档门店")
    @Excel(name = "建档门店",orderNum = "19")
    private String archivesCreateStoreName;

    /**
     * 门店编码
     */
    @ApiModelProperty("门店编码")
    @Excel(name = "门店编码",orderNum = "20")
    private String archivesCreateStoreCode;


    /**
     * 建档时间
     */
    @ApiModelProperty("建档时间")
    @Excel(name = "建档时间",orderNum = "21")
    private String recordCreateTime;


    /**
     * 患者类型
     */
    @ApiModelProperty("患者类型")
    @Excel(name = "患者类型",orderNum = "22")
    private String patientType;

    /**
     * 门诊统筹首次建档人
     */
    @ApiModelProperty("门诊统筹首次建档人")
    @Excel(name = "门诊统筹建档人",orderNum = "23")
    private String medicalInsurancePerson;

    /**
     * 门诊统筹首次建档人工号
     */
    @ApiModelProperty("门诊统筹首次建档人工号")
    @Excel(name = "建档人工号",orderNum = "24")
    private String medicalInsurancePersonNo;

    /**
     * 门诊统筹首次建档人门店名称
     */
    @ApiModelProperty("门诊统筹首次建档人门店名称")
    @Excel(name = "建档门店",orderNum = "25")
    private String medicalInsuranceStoreName;

    /**
     * 门诊统筹首次建档门店编码
     */
    @ApiModelProperty("门诊统筹首次建档门店编码")
    @Excel(name = "门店编码",orderNum = "26")
    private String medicalInsuranceStoreCode;


    /**
     * 门诊统筹首次建档时间
     */
    @ApiModelProperty("门诊统筹首次建档时间")
    @Excel(name = "建档时间",orderNum = "27")
    private String medicalInsuranceTime;


    /**
     * 患者id
     */
    @ApiModelProperty("患者id")
    @Excel(name = "患者id",orderNum = "28")
    private String patientInfoId;

    private String icdCodeStr;

    private String icdNameStr;


    /**
     * 患者适应症
     */
    @ApiModelProperty("患者适应症")
    @Excel(name = "患者适应症",orderNum = "29")
    private String patientIndication;



}
