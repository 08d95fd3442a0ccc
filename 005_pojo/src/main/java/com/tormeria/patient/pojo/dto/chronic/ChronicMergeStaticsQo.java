/*
 * Carries the filter and paging criteria for the chronic-disease statistics list, with Lombok
 * generating accessors, equality and both an empty and an all-fields constructor. The all-fields
 * constructor takes its arguments in field declaration order, so reordering fields changes its
 * signature. Every field is a reference type, so an unset criterion stays null.
 */
package com.tormeria.patient.pojo.dto.chronic;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 慢病统计列表qo
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChronicMergeStaticsQo {

    /**
     * Boxed Integer, so an omitted page index or size is null rather than 0.
     */
    @ApiModelProperty("当前页")
    private Integer pageIndex;

    @ApiModelProperty("页容量")
    private Integer pageSize;

    @ApiModelProperty("登录人")
    private String userId;

    @ApiModelProperty("查询标识，1：人员，2：门店")
    private Integer queryMergeType;

    @ApiModelProperty("导出门店id")
    private String empStoreId;

    @ApiModelProperty(name = "姓名")
    private String name;

    @ApiModelProperty(name = "手机")
    private String telphone;

    @ApiModelProperty(name = "工号")
    private String empNo;

    private String storeId;

    @ApiModelProperty(name = "门店编码")
    private String storeCode;

    @ApiModelProperty(name = "所属门店")
    private String storeName;

    @ApiModelProperty(name = "所属省编码")
    private String provinceCode;

    @ApiModelProperty(name = "所属市编码")
    private String cityCode;

    @ApiModelProperty(name = "所属区/县编码")
    private String districtCode;

    /**
     * Time bounds are plain Strings; this class does no parsing, and does not check that a start
     * precedes its end.
     */
    @ApiModelProperty(name = "建档创建时间")
    private String recodeCreateTime;

    @ApiModelProperty(name = "建档结束时间")
    private String recodeEndTime;

    @ApiModelProperty("所属门店ids")
    private List<String> storeIds;

    @ApiModelProperty("药历开始时间")
    private String medicalStartTime;

    @ApiModelProperty("药历结束时间")
    private String medicalEndTime;

    @ApiModelProperty("检测开始时间")
    private String checkStartTime;

    @ApiModelProperty("检测结束时间")
    private String checkEndTime;

}
