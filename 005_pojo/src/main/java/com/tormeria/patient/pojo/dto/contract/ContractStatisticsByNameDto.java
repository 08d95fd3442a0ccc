/*
 * Carries one row of contract statistics keyed by contract name, described for Swagger and
 * exported to Excel through EasyPOI, with sheet columns placed by orderNum from 0 to 13. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString. Every value is a String, so
 * counts, amounts and the ratio must be formatted before they are set.
 */
package com.tormeria.patient.pojo.dto.contract;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("按合约名称统计dto")
@Data
public class ContractStatisticsByNameDto {

    @ApiModelProperty("合约名称")
    @Excel(name = "合约名称", orderNum = "0")
    private String contractName;

    @ApiModelProperty("活动类型")
    @Excel(name = "活动类型", orderNum = "1")
    private String discountType;

    @ApiModelProperty("厂商名称")
    @Excel(name = "厂商名称", orderNum = "2")
    private String brandName;

    @ApiModelProperty("活动开始时间")
    private String discountStartTime;

    @ApiModelProperty("活动结束时间")
    private String discountEndTime;

    /**
     * The only time column in the export, placed fourth by orderNum "3".
     */
    @ApiModelProperty("活动时间")
    @Excel(name = "活动时间", orderNum = "3")
    private String discountTime;

    @ApiModelProperty("签约人次")
    @Excel(name = "签约人次", orderNum = "4")
    private String signUserNum;

    @ApiModelProperty("消费人次")
    @Excel(name = "消费人次", orderNum = "5")
    private String consumeUserNum;

    @ApiModelProperty("已核销的优惠券金额")
    @Excel(name = "已核销的优惠券金额", orderNum = "6")
    private String checkedCouponAmount;

    @ApiModelProperty("产生消费金额")
    @Excel(name = "产生消费金额", orderNum = "7")
    private String generateOrderAmount;

    @ApiModelProperty("毛利额")
    @Excel(name = "毛利额", orderNum = "8")
    private String netOrderAmount;

    @ApiModelProperty("客单价")
    @Excel(name = "客单价", orderNum = "9")
    private String orderAmountByPer;

    @ApiModelProperty("合约优惠券总数")
    @Excel(name = "合约优惠券总数", orderNum = "10")
    private String contractCouponAllNums;

    @ApiModelProperty("领取的优惠券总数")
    @Excel(name = "领取的优惠券总数", orderNum = "11")
    private String receiverCouponAllNums;

    @ApiModelProperty("使用的优惠券总数")
    @Excel(name = "使用的优惠券总数", orderNum = "12")
    private String usedCouponAllNums;

    /**
     * The last export column; as a String, the ratio appears exactly as formatted by whoever sets
     * it.
     */
    @ApiModelProperty("履约率")
    @Excel(name = "履约率", orderNum = "13")
    private String agreementContractRatio;
}
