/*
 * Holds one row of the cold-chain delivery list as a Lombok data class with getters, setters, an
 * empty constructor and an all-fields constructor, with fields documented for Swagger by
 * @ApiModelProperty. Only fields marked @Excel become columns when easypoi exports the list; the
 * others are carried in the object but left out of the spreadsheet.
 */
package com.tormeria.patient.pojo.dto.cold;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 冷链列表查询
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColdChainQueryRecordVo {

    @ApiModelProperty(value = "冷链配送主表id")
    private Long coldChainId;

    @ApiModelProperty(value = "患者信息")
    @Excel(name = "患者信息")
    private String patientInfo;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者手机号")
    private String mobile;

    @ApiModelProperty(value = "配送地址")
    private String address;

    @ApiModelProperty(value = "销售单号")
    @Excel(name = "销售单号")
    private String salesOrderNo;

    @ApiModelProperty(value = "药品名称")
    @Excel(name = "药品名称")
    private String drugNames;

    @ApiModelProperty(value = "药品编码")
    @Excel(name = "药品编码")
    private String productCodes;

    @ApiModelProperty(value = "处方医院")
    @Excel(name = "处方医院")
    private String hospital;

    @ApiModelProperty(value = "保温箱编号")
    @Excel(name = "保温箱编号")
    private String heatBoxNo;

    @ApiModelProperty(value = "温度计编号")
    @Excel(name = "温度计编号")
    private String temperatureNo;

    @Excel(name = "配送门店")
    private String storeName;

    @Excel(name = "门店ID")
    private String storeCode;

    @ApiModelProperty(value = "配送员姓名")
    @Excel(name = "配送员姓名")
    private String deliverPerson;

    @ApiModelProperty(value = "配送方式")
    private String deliverType;

    @ApiModelProperty(value = "配送状态")
    private String deliverStatus;

    @ApiModelProperty(value = "配送状态")
    @Excel(name = "配送状态")
    private String deliverStatusStr;

    /**
     * Held as a String, so the export writes whatever text was set, with no date format applied.
     */
    @ApiModelProperty(value = "启运时间")
    @Excel(name = "启运时间")
    private String deliverStartTime;

    @ApiModelProperty(value = "到达时间")
    @Excel(name = "到达时间")
    private String deliverEndTime;

    /**
     * Has neither annotation, so it is neither documented nor exported; adding fields after it
     * changes the all-args constructor, whose parameters follow declaration order.
     */
    private String patientInfoId;


}
