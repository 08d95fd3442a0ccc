/*
 * Carries the filters, paging settings, drill-down keys and sort choices of a sales analysis list
 * query as a Lombok data object with accessors and both constructors.
 */
package com.tormeria.patient.pojo.qo.salesAnalysis;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The all-args constructor takes fields in declaration order, so adding or reordering fields
 * changes its parameter list for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SalesAnalysisListQo {

    @ApiModelProperty("登陆人员id")
    private String userId;

    /**
     * Paging fields are boxed Integers, so they stay null when a request omits them.
     */
    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @ApiModelProperty("所属品牌")
    private String brandId;

    @ApiModelProperty("购买开始时间")
    private String buyStartTime;

    @ApiModelProperty("购买结束时间")
    private String buyEndTime;

    @ApiModelProperty("药品信息")
    private String drugInfo;

    @ApiModelProperty("销售门店")
    private String saleStoreId;

    @ApiModelProperty("开卡门店")
    private String storeId;

    @ApiModelProperty("所属店员")
    private String accountId;

    @ApiModelProperty("所属机构")
    private String orgId;

    @ApiModelProperty("所属机构多选")
    private List<String> orgIds;

    @ApiModelProperty("所属病种")
    private String icdId;

    /**
     * A Boolean rather than boolean, so it can be true, false or null.
     */
    @ApiModelProperty("是否分页")
    private Boolean isPage;

    @ApiModelProperty("下钻查询药品id")
    private String drugConditionId;

    @ApiModelProperty("销售分析下钻类型：1：药品，2：门店")
    private String querySalesType;

    @ApiModelProperty("下钻查询门店id")
    private String storeConditionId;

    /**
     * These sort settings are plain strings, and nothing in this class checks their values.
     */
    @ApiModelProperty("药品销售总数量 1 默认高到低 2 低到高")
    private String sortSaleCount;

    @ApiModelProperty("订单总数量 1 默认高到低 2 低到高")
    private String sortSaleOrderCount;

    @ApiModelProperty("消费总额 1 默认高到低 2 低到高")
    private String sortSaleAmount;

    @ApiModelProperty("消费总人数 1 默认高到低 2 低到高")
    private String sortSalePersonCount;

    @ApiModelProperty("销售总毛利额 1 默认高到低 2 低到高")
    private String sortSaleGrossProfit;

    /**
     * Has no Swagger description, unlike the other fields.
     */
    private Integer total;

}
