/*
 * Query parameters for a paged list of telephone detail records: the operator, page index and
 * size, and filters for area, stores, time range, order, consumption type, store code and brand.
 * Lombok generates accessors and both constructors.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PersonTelDetailListQo {

    /**操作人*/
    private String userId;

    /**
     * Paging has no default, so an instance built with no arguments leaves both paging fields
     * null.
     */
    private Integer pageIndex;

    private Integer pageSize;


    @ApiModelProperty(value = "所在地区")
    private String area;

    @ApiModelProperty(value = "所属门店")
    private String storeIds;

    @ApiModelProperty(value = "查询开始时间")
    private String queryStartTime;

    @ApiModelProperty(value = "查询结束时间")
    private String queryEndTime;

    @ApiModelProperty(value = "订单id")
    private String orderId;

    @ApiModelProperty(value = "消费类型")
    private Integer consumerType;

    private String storeCode;

    private String brandId;
}
