/*
 * Request parameters for a per-drug delivery statistics query: paging, a drug id filter, a
 * delivery date range and a sort choice. Lombok @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.tormeria.patient.pojo.vo.cold;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class StatisticsByDrugReqVO {

    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;

    @ApiModelProperty(value = "药品id")
    private List<String> drugIds;

    @ApiModelProperty(value = "送达日期起")
    private String deliverTimeStart;

    @ApiModelProperty(value = "送达日期止")
    private String deliverTimeEnd;

    @ApiModelProperty(value = "总数排序 1 默认高到低 2 低到高")
    private String sortTotal;

    private String userId;

}
