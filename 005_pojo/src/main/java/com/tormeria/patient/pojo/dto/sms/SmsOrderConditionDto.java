/*
 * Bundles the filters and paging values for an SMS order query into a Lombok @Data bean.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SmsOrderConditionDto {

    /**
     * Paging values are boxed Integers, so either may be null when the caller omits it.
     */
    @ApiModelProperty(value = "开始页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页大小")
    private Integer pageSize;

    @ApiModelProperty(value = "登陆人员id")
    private String userId;

    @ApiModelProperty(value = "订单编号")
    private String orderNo;

    @ApiModelProperty(value = "品牌信息")
    private String brandInfo;

    /**
     * Pay and deal time bounds arrive as Strings, unparsed, while the deal status is an Integer
     * code.
     */
    @ApiModelProperty(value = "支付开始时间")
    private String payStartTime;

    @ApiModelProperty(value = "支付结束时间")
    private String payEndTime;

    @ApiModelProperty(value = "处理状态")
    private Integer dealStatus;

    @ApiModelProperty(value = "处理开始时间")
    private String dealStartTime;

    @ApiModelProperty(value = "处理结束时间")
    private String dealEndTime;

    @ApiModelProperty(value = "订单id")
    private Long orderId;

    @ApiModelProperty(value = "品牌编码")
    private String brandNo;

    @ApiModelProperty(value = "品牌id")
    private String brandId;
}
