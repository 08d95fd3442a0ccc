/*
 * Lombok-generated data holder that mixes query conditions (user, brand id, paging, contract name,
 * activity type) with per-contract statistics such as coupon counts, amounts and fulfilment ratio.
 * One type can therefore both carry a search request and return its result rows.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ContractStatisticsConditionVo {
    
    @ApiModelProperty(value = "登陆人员id")
    private String userId;
    
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;
    
    @ApiModelProperty(value = "开始页")
    private Integer pageIndex;
    
    @ApiModelProperty(value = "页大小")
    private Integer pageSize;

    @ApiModelProperty(value = "合约名称")
    private String contractName;

    @ApiModelProperty(value = "活动类型")
    private Integer discountType;

    @ApiModelProperty(value = "厂商名称")
    private String brandName;

    @ApiModelProperty(value = "活动开始时间")
    private String discountStartTime;

    @ApiModelProperty(value = "活动结束时间")
    private String discountEndTime;

    /**
     * Amounts, counts and the ratio are kept as Strings, so formatting and any numeric parsing
     * stay with the code that fills or reads them.
     */
    @ApiModelProperty(value = "已核销优惠券金额")
    private String checkCouponAmount;

    @ApiModelProperty(value = "产生消费金额")
    private String consumerUsedAmount;

    @ApiModelProperty(value = "毛利额")
    private String netAmount;

    @ApiModelProperty(value = "客单价")
    private String perCustomerAmount;

    @ApiModelProperty(value = "合约优惠券总数")
    private String allContractCouponNum;

    @ApiModelProperty(value = "领取优惠券数量")
    private String allReceivedCouponNum;

    @ApiModelProperty(value = "使用优惠券数量")
    private String allUsedCouponNum;

    @ApiModelProperty(value = "履约率")
    private String agreementContractRatio;
    
}
