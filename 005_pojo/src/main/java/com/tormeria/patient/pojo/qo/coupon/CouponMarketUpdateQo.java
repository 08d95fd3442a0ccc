/*
 * Request to set the data status of one coupon marketing campaign, together with the acting user's
 * id; it is not Serializable.
 */
package com.tormeria.patient.pojo.qo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CouponMarketUpdateQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("营销活动id")
    private String couponMarketPrimaryId;

    @ApiModelProperty("数据状态")
    private Integer status;
}
