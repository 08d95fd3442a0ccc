/*
 * Holds a marketing activity's issuance record: the target and actual recipient counts plus the
 * activity id, in a Lombok bean whose constructor follows field order.
 */
package com.tormeria.patient.pojo.dto.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 营销活动的发放记录信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketDto {

    /**
     * 目标发放人数
     */
    @ApiModelProperty("目标发放人数")
    private Integer targetSendPersonNums;

    /**
     * 实际发放人数
     */
    @ApiModelProperty("实际发放人数")
    private Integer fatalSendPersonNums;

    /**
     * 优惠券营销活动主键id
     */
    @ApiModelProperty("优惠券营销活动主键id")
    private Long id;

    /**
     * Unlike the other fields, this one has no Swagger annotation, and it stays null when it is
     * not set.
     */
    private Integer effectPatientType;
}
