/*
 * Carries paging and list filters for a prescription query. Filters can be given one at a time, as
 * a single id or a search String, or as lists of store, drug, prescription and hospital values.
 * All fields are boxed, Strings or Lists, so unset ones stay null and Jackson omits them.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 开药处方表  qo
 *
 */
@Getter
@Setter
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DrugPrescriptionQO  implements Serializable {

    @ApiModelProperty("当前页")
    private Integer pageIndex;

    @ApiModelProperty("页容量")
    private Integer pageSize;

    @ApiModelProperty("患者ID")
    private String patientId;

    private String userId;


    @ApiModelProperty("列表筛选：创建门店")
    private String storeName;

    @ApiModelProperty("列表筛选： 搜索姓名")
    private String searchName;
    @ApiModelProperty("列表筛选： 搜索销售单号")
    private String searchSaleOrder;
    @ApiModelProperty("列表筛选： 搜索药品名称")
    private String searchDrugName;
    /**
     * These two search times are Strings, so the format is not enforced here.
     */
    @ApiModelProperty("列表筛选： 开始时间搜索")
    private String inputMainStartTimeString;
    @ApiModelProperty("列表筛选： 结束时间搜索")
    private String inputMainEndTimeString;


    /**
     * The format in the description is only documentation. Nothing in this class parses or
     * validates it.
     */
    @ApiModelProperty("开始时间 【YYYY-MM-DD】")
    private String startTime;

    @ApiModelProperty("结束时间【YYYY-MM-DD】")
    private String endTime;

    /**
     * This is a boxed Integer, so null means all statuses, as the description says. Otherwise it
     * takes one of the listed codes, for example 20.
     */
    @ApiModelProperty("处方状态  全部 不传  ， 待审核 10  带调配 20  审核失败 30  调配失败 50  已完成 60")
    private Integer mainStatus;

    @ApiModelProperty("门店ID")
    private String storeId;


    /**
     * This single drug id sits beside the drugIds list. Both can be set at once.
     */
    @ApiModelProperty("药品id")
    private String drugId;

    @ApiModelProperty("创建门店id")
    private List<String> storeIds;

    @ApiModelProperty("药品id")
    private List<String> drugIds;

    @ApiModelProperty("处方ids")
    private List<String> prescriptionIds;

    /**
     * This is one String holding comma-separated ids, unlike the List fields around it.
     */
    @ApiModelProperty("录入人员id,多选用逗号隔开")
    private String inputPersonIds;

    /**
     * This is an Integer flag. Its values are not described here.
     */
    @ApiModelProperty("是否医保")
    private Integer hasMedicalInsurance;

    @ApiModelProperty("处方医院名称")
    private List<String> preHospNames;

}
