/*
 * Holds a coupon update request whose required id selects the coupon, while the status, channel
 * and delete flag are optional new values.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class UpdateManagerCouponVo {
    /**
     * id
     */
    @ApiModelProperty(value = "id")
    @NotNull(message = "优惠券id不能空")
    private Integer id;

    /**
     * 2投放 3废弃
     */
    @ApiModelProperty(value = "2投放 3废弃")
    private Integer couponStatus;

    /**
     * 投放渠道类型1合约购药
     */
    @ApiModelProperty(value = "投放渠道类型1合约购药")
    private Integer useChannel;
    /**
     * 是否删除：1 删 0 否
     */
    @ApiModelProperty(value = "是否删除：1 删 0 否")
    private Integer isDelete;

}
