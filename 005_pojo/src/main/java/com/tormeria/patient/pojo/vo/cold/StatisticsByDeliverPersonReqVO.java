/*
 * Carries the paging, filter and sort options of a request for per-courier delivery statistics.
 * Lombok @Data supplies accessors for request binding, and the Swagger annotations only document
 * the fields. Dates are plain strings and sort choices are string codes, so whatever reads this
 * object must parse and interpret them.
 */
package com.tormeria.patient.pojo.vo.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description 统计配送员配送情况接口数据请求实体类
 */
@Data
public class StatisticsByDeliverPersonReqVO {

    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;

    @ApiModelProperty(value = "配送员")
    private List<String> deliverPersons;

    @ApiModelProperty(value = "所属门店")
    private List<String> storeIds;

    @ApiModelProperty(value = "送达日期起")
    private String deliverTimeStart;

    @ApiModelProperty(value = "送达日期止")
    private String deliverTimeEnd;

    /**
     * Per the description, "1", the default, ranks highest first and "2" lowest first; the five
     * sort fields are independent, and nothing here says which one wins when several are set.
     */
    @ApiModelProperty(value = "总数排序 1 默认高到低 2 低到高")
    private String sortTotal;

    @ApiModelProperty(value = "冷链单数排序 1 默认高到低 2 低到高")
    private String sortColdChain;

    @ApiModelProperty(value = "非冷链单数排序 1 默认高到低 2 低到高")
    private String sortNoCold;

    @ApiModelProperty(value = "自门店单数排序 1 默认高到低 2 低到高")
    private String sortSelfStore;

    @ApiModelProperty(value = "他门店单数排序 1 默认高到低 2 低到高")
    private String sortOtherStore;

    /**
     * 操作者Id
     */
    private String userId;
}
