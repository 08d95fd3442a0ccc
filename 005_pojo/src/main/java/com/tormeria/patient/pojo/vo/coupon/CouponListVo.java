/*
 * Describes one coupon entry for a list response, pairing the coupon's terms with a specific
 * claim's id and status; Lombok generates accessors, equality, toString and both constructors.
 */
package com.tormeria.patient.pojo.vo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor follows field order, where couponAmount and couponMinLimitAmount are
 * both Double, so a reorder would still compile with values swapped.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CouponListVo {
    @ApiModelProperty(value = "优惠券名称")
    private String couponName;

    @ApiModelProperty(value = "优惠券金额")
    private Double couponAmount;

    @ApiModelProperty(value = "优惠券最低消费")
    private Double couponMinLimitAmount;

    @ApiModelProperty(value = "优惠券发放渠道")
    private String useChannel;

    @ApiModelProperty(value = "有效天数")
    private Integer validDays;

    @ApiModelProperty(value = "优惠券id")
    private Long couponId;

    @ApiModelProperty(value = "优惠券状态")
    private Integer couponRegStatus;

    @ApiModelProperty(value = "优惠券领取id")
    private Long couponRegId;


}
