/*
 * Serializable filter for listing orders by requester, time window, order status, patient type,
 * store ids and free-text patient info, with paging and an export row count.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrderListQO implements Serializable {
    @ApiModelProperty("登陆人员id")
    private String userId;

    /**
     * Both bounds are plain strings, and nothing here parses them or checks their format.
     */
    @ApiModelProperty("开始时间")
    private String startTime;

    @ApiModelProperty("结束时间")
    private String endTime;

    @ApiModelProperty("订单状态")
    private String orderStatus;

    @ApiModelProperty("患者类型")
    private String patientType;

    @ApiModelProperty("门店id")
    private List<String> storeIds;

    @ApiModelProperty("患者信息")
    private String patientInfo;

    @ApiModelProperty("导出条数")
    private Integer total;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
