/*
 * Holds one employee's row of chronic-disease check statistics: identity and store fields, then an
 * overall total, then a count and a share for each test kind. Lombok generates the accessors and
 * constructors. Swagger annotations describe the fields in the API docs. EasyPOI's @Excel
 * annotations turn each annotated field into a spreadsheet column when a list of these objects is
 * exported.
 */
package com.tormeria.patient.pojo.dto.chronic;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes all 31 fields by position, in declaration order. Inserting,
 * removing or reordering a field therefore changes every call that builds rows that way. The
 * no-args constructor with the generated setters gives an alternative path that does not depend on
 * field order.
 */
@ApiModel("慢病检测统计员工返回dto")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class  ChronicCheckStaffRecordDto {


    /**
     * Column position in the exported sheet comes from orderNum, which runs 1 to 30 down the file,
     * not from where the field sits. A new column needs its own orderNum, and the values should
     * stay distinct and in sequence.
     */
    @ApiModelProperty(name = "员工姓名")
    @Excel(name = "姓名",orderNum = "1")
    private String staffName;
    @ApiModelProperty(name = "员工手机号")
    @Excel(name = "手机号",orderNum = "2")
    private String mobile;
    @ApiModelProperty(name = "员工工号")
    @Excel(name = "工号",orderNum = "3")
    private String staffNo;
    @ApiModelProperty(name = "门店编码")
    @Excel(name = "门店编码",orderNum = "4")
    private String storeNo;
    @ApiModelProperty(name = "所属门店")
    @Excel(name = "所属门店",orderNum = "5")
    private String storeName;
    /**
     * All counts and ratios are Strings, so the sheet shows whatever text the producer put in,
     * with no numeric conversion or formatting done here.
     */
    @ApiModelProperty(name = "总检测数")
    @Excel(name = "总检测数",orderNum = "6")
    private String checkAllNums;
    /**
     * Each test kind fills two adjacent columns, its count and then its ratio. For example, blood
     * pressure takes columns 7 and 8, and uric acid takes 29 and 30.
     */
    @ApiModelProperty(name = "血压检测总数")
    @Excel(name = "血压总数",orderNum = "7")
    private String bpCheckNums;
    @ApiModelProperty(name = "血压占比")
    @Excel(name = "血压占比",orderNum = "8")
    private String bpCheckRatio;
    @ApiModelProperty(name = "血糖总数")
    @Excel(name = "血糖总数",orderNum = "9")
    private String bsCheckNums;
    @ApiModelProperty(name = "血糖占比")
    @Excel(name = "血糖占比",orderNum = "10")
    private String bsCheckRatio;
    @ApiModelProperty(name = "BMI总数")
    @Excel(name = "BMI总数",orderNum = "11")
    private String bmiCheckNums;
    @ApiModelProperty(name = "BMI占比")
    @Excel(name = "BMI占比",orderNum = "12")
    private String bmiCheckRatio;
    @ApiModelProperty(name = "HbA1c总数")
    @Excel(name = "HbA1c总数",orderNum = "13")
    private String hba1cCheckNums;
    @ApiModelProperty(name = "HbA1c占比")
    @Excel(name = "HbA1c占比",orderNum = "14")
    private String hba1cCheckRatio;
    @ApiModelProperty(name = "骨密度总数")
    @Excel(name = "骨密度总数",orderNum = "15")
    private String bmdCheckNums;
    @ApiModelProperty(name = "骨密度占比")
    @Excel(name = "骨密度占比",orderNum = "16")
    private String bmdCheckRatio;
    @ApiModelProperty(name = "胆固醇总数")
    @Excel(name = "胆固醇总数",orderNum = "17")
    private String cholCheckNums;
    @ApiModelProperty(name = "胆固醇占比")
    @Excel(name = "胆固醇占比",orderNum = "18")
    private String cholCheckRatio;
    @ApiModelProperty(name = "低密度脂蛋白-胆固醇总数")
    @Excel(name = "低密度脂蛋白-胆固醇总数",orderNum = "19")
    private String ldlcCheckNums;
    @ApiModelProperty(name = "低密度脂蛋白-胆固醇占比")
    @Excel(name = "低密度脂蛋白-胆固醇占比",orderNum = "20")
    private String ldlcCheckRatio;
    @ApiModelProperty(name = "幽门螺杆菌总数")
    @Excel(name = "幽门螺杆菌总数",orderNum = "21")
    private String hpCheckNums;
    @ApiModelProperty(name = "幽门螺杆菌占比")
    @Excel(name = "幽门螺杆菌占比",orderNum = "22")
    private String hpCheckRatio;
    @ApiModelProperty(name = "甘油三酯总数")
    @Excel(name = "甘油三酯总数",orderNum = "23")
    private String tgCheckNums;
    @ApiModelProperty(name = "甘油三酯占比")
    @Excel(name = "甘油三酯占比",orderNum = "24")
    private String tgCheckRatio;
    @ApiModelProperty(name = "高密度脂蛋白总数")
    @Excel(name = "高密度脂蛋白总数",orderNum = "25")
    private String hdlCheckNums;
    @ApiModelProperty(name = "高密度脂蛋白占比")
    @Excel(name = "高密度脂蛋白占比",orderNum = "26")
    private String hdlCheckRatio;
    @ApiModelProperty(name = "肝脏总数")
    @Excel(name = "肝脏总数",orderNum = "27")
    private String lvrCheckNums;
    @ApiModelProperty(name = "肝脏占比")
    @Excel(name = "肝脏占比",orderNum = "28")
    private String lvrCheckRatio;
    @ApiModelProperty(name = "尿酸总数")
    @Excel(name = "尿酸总数",orderNum = "29")
    private String uaCheckNums;
    @ApiModelProperty(name = "尿酸占比")
    @Excel(name = "尿酸占比",orderNum = "30")
    private String uaCheckRatio;

    @ApiModelProperty(name = "合计总检测数")
    private String TotalcheckNums;


}
