/*
 * Describes a cash order at shop level with payment time, amount, salesman and margin, and lists
 * its prescriptions and drug lines in two child lists.
 */
package com.tormeria.patient.pojo.vo.order.three.yingke;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Cash order as the ERP order query (querySaCash) returns it, or as rebuilt from the local order.
 */
@Data
public class CashOrderSendInfoRes {
    @ApiModelProperty(value = "第三方主键ID")
    private String orderId;
    @ApiModelProperty(value = "门店编码")
    private String shopId;
    @ApiModelProperty(value = "门店名称")
    private String shopName;
    @ApiModelProperty(value = "支付时间")
    private Date payTime;
    /**
     * payAmount is a BigDecimal while maramount is a string, so the margin needs parsing before it
     * is compared with the amount.
     */
    @ApiModelProperty(value = "支付金额")
    private BigDecimal payAmount;
    @ApiModelProperty(value = "营业员")
    private String salesman;
    @ApiModelProperty(value = "毛利额")
    private String maramount;
    /**
     * presInfo is a list here, while the sending type carries a single prescription object.
     */
    @ApiModelProperty(value = "处方信息")
    private List<CashOrderSendPresInfoRes> presInfo;
    @ApiModelProperty(value = "药品明细")
    private List<CashOrderSendDetailInfoRes> details;
}
