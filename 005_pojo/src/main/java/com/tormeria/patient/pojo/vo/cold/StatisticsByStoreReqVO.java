/*
 * Request parameters for per-store delivery statistics: paging, organisation and store filters, a
 * delivery date range, and three separate sort flags for the total, cold-chain and non-cold-chain
 * counts.
 */
package com.tormeria.patient.pojo.vo.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class StatisticsByStoreReqVO {

    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;

    @ApiModelProperty(value = "所属机构id")
    private String orgId;

    @ApiModelProperty(value = "所属门店id")
    private List<String> storeIds;

    @ApiModelProperty(value = "送达日期起")
    private String deliverTimeStart;

    @ApiModelProperty(value = "送达日期止")
    private String deliverTimeEnd;

    @ApiModelProperty(value = "总数排序 1 默认高到低 2 低到高")
    private String sortTotal;

    @ApiModelProperty(value = "冷链单数排序 1 默认高到低 2 低到高")
    private String sortColdChain;

    @ApiModelProperty(value = "非冷链单数排序 1 默认高到低 2 低到高")
    private String sortNoCold;

    /**
     * Carries no Swagger description, so it does not appear as a documented parameter, unlike the
     * other fields.
     */
    private String userId;

}
