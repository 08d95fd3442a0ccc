/*
 * Pairs a coupon id with a stage number and a sort position, using Integer fields that may be
 * null; Lombok @Data supplies the accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SaveStageCouponVo {

    /**
     * 优惠券id
     */
    @ApiModelProperty(value = "优惠券id")
    private String couponId;
    /**
     * 期数
     */
    @ApiModelProperty(value = "期数")
    private Integer contractStageNum;
    /**
     * 优惠券排序
     */
    @ApiModelProperty(value = "优惠券排序")
    private Integer couponSort;

}
