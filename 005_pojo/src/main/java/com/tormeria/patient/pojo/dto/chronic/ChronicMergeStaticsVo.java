/*
 * Holds one row of chronic-disease check statistics for an organization center, as a
 * Lombok-generated bean that the class itself only stores. Fields carrying @Excel become
 * spreadsheet export columns, ordered by orderNum from 1 to 27. The other fields travel with the
 * object but are left out of the export. Every count and ratio is a String, so values are written
 * exactly as whoever fills the object formatted them.
 */
package com.tormeria.patient.pojo.dto.chronic;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChronicMergeStaticsVo  {
    private String accountName;

    private String telphone;

    private String empNo;

    private String storeCode;

    private String storeName;

    private String area;

    private Integer recordNums;

    private String medicalIds;

    private String medicalNums;

    private Integer medicalTotalNums;

    private String medicalRatios;

    /**
     * orderNum fixes each column's position. The values run from 1 to 27 without gaps, so a new
     * exported field needs its own number, or existing columns must be renumbered.
     */
    @Excel(name = "机构中心",orderNum = "1")
    private String orgName;

    @Excel(name = "机构中心ID",orderNum = "2")
    private String orgId;

    @Excel(name = "检测总数",orderNum = "3")
    @ApiModelProperty(name = "检测总数")
    private String checkAllNums;

    /**
     * Each test type pairs a Nums column with its Ratio column under consecutive orderNum values.
     * Keep new test types in that pattern so totals and ratios stay side by side.
     */
    @ApiModelProperty(name = "血压检测总数")
    @Excel(name = "血压总数",orderNum = "4")
    private String bpCheckNums;


    @ApiModelProperty(name = "血压占比")
    @Excel(name = "血压占比",orderNum = "5")
    private String bpCheckRatio;


    @ApiModelProperty(name = "血糖总数")
    @Excel(name = "血糖总数",orderNum = "6")
    private String bsCheckNums;


    @ApiModelProperty(name = "血糖占比")
    @Excel(name = "血糖占比",orderNum = "7")
    private String bsCheckRatio;


    @ApiModelProperty(name = "胆固醇总数")
    @Excel(name = "胆固醇总数",orderNum = "8")
    private String cholCheckNums;


    @ApiModelProperty(name = "胆固醇占比")
    @Excel(name = "胆固醇占比",orderNum = "9")
    private String cholCheckRatio;


    @ApiModelProperty(name = "BMI总数")
    @Excel(name = "BMI总数",orderNum = "10")
    private String bmiCheckNums;


    @ApiModelProperty(name = "BMI占比")
    @Excel(name = "BMI占比",orderNum = "11")
    private String bmiCheckRatio;


    @ApiModelProperty(name = "HbA1c总数")
    @Excel(name = "HbA1c总数",orderNum = "12")
    private String hba1cCheckNums;


    @ApiModelProperty(name = "HbA1c占比")
    @Excel(name = "HbA1c占比",orderNum = "13")
    private String hba1cCheckRatio;



    @ApiModelProperty(name = "骨密度总数")
    @Excel(name = "骨密度总数",orderNum = "14")
    private String bmdCheckNums;


    @ApiModelProperty(name = "骨密度占比")
    @Excel(name = "骨密度占比",orderNum = "15")
    private String bmdCheckRatio;


    @ApiModelProperty(name = "低密度脂蛋白-胆固醇总数")
    @Excel(name = "低密度脂蛋白-胆固醇总数",orderNum = "16")
    private String ldlcCheckNums;


    @ApiModelProperty(name = "低密度脂蛋白-胆固醇占比")
    @Excel(name = "低密度脂蛋白-胆固醇占比",orderNum = "17")
    private String ldlcCheckRatio;


    @ApiModelProperty(name = "幽门螺杆菌总数")
    @Excel(name = "幽门螺杆菌总数",orderNum = "18")
    private String hpCheckNums;


    @ApiModelProperty(name = "幽门螺杆菌占比")
    @Excel(name = "幽门螺杆菌占比",orderNum = "19")
    private String hpCheckRatio;


    @ApiModelProperty(name = "甘油三酯总数")
    @Excel(name = "甘油三酯总数",orderNum = "20")
    private String tgCheckNums;


    @ApiModelProperty(name = "甘油三酯占比")
    @Excel(name = "甘油三酯占比",orderNum = "21")
    private String tgCheckRatio;


    @ApiModelProperty(name = "高密度脂蛋白总数")
    @Excel(name = "高密度脂蛋白总数",orderNum = "22")
    private String hdlCheckNums;


    @ApiModelProperty(name = "高密度脂蛋白占比")
    @Excel(name = "高密度脂蛋白占比",orderNum = "23")
    private String hdlCheckRatio;


    @ApiModelProperty(name = "肝脏总数")
    @Excel(name = "肝脏总数",orderNum = "24")
    private String lvrCheckNums;


    @ApiModelProperty(name = "肝脏占比")
    @Excel(name = "肝脏占比",orderNum = "25")
    private String lvrCheckRatio;


    @ApiModelProperty(name = "尿酸总数")
    @Excel(name = "尿酸总数",orderNum = "26")
    private String uaCheckNums;


    @ApiModelProperty(name = "尿酸占比")
    @Excel(name = "尿酸占比",orderNum = "27")
    private String uaCheckRatio;




    @ApiModelProperty(name = "合计总检测数")
    private String TotalcheckNums;



}
