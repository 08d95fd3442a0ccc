/*
 * Top level of the cash order request: order id, shop code, insurance flag, end date and source,
 * with one prescription block and a list of drug lines.
 */
package com.tormeria.patient.pojo.vo.order.three.yingke;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Cash order sent to the ERP (saCash); keys are the ERP's lower-case names.
 */
@Data
public class SyncCashOrderSendInfo {
    @ApiModelProperty(value = "订单号")
    private String orderid;
    @ApiModelProperty(value = "门店编码")
    private String placepointid;
    @ApiModelProperty(value = "医保标识")
    private String ybflag;
    /**
     * enddate must already be formatted as labelled; this class holds the string as given.
     */
    @ApiModelProperty(value = "截止日期 yyyy-MM-dd")
    private String enddate;
    @ApiModelProperty(value = "来源")
    private String comfrom;
    @ApiModelProperty(value = "处方信息")
    private SyncCashOrderPresInfo presinfo;
    @ApiModelProperty(value = "药品明细")
    private List<SyncCashOrderDetail> details;
}
