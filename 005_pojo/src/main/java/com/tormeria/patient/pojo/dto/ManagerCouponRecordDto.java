/*
 * Holds one coupon redemption record for the manager view, joining patient, coupon, redemption and
 * order details in one flat object. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.tormeria.patient.pojo.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class ManagerCouponRecordDto {

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    @ApiModelProperty(value = "患者会员卡号")
    private String patientMemberNo;

    @ApiModelProperty(value = "优惠券名称")
    private String couponName;

    /**
     * Boxed Double, so the amount can be null when absent rather than defaulting to zero.
     */
    @ApiModelProperty(value = "优惠券金额")
    private Double couponAmount;


    @ApiModelProperty(value = "投放渠道类型1合约购药")
    private Integer useChannel;

    @ApiModelProperty(value = "优惠券券码")
    private String couponNumber;

    /**
     * Boxed Integer. A null status matches none of the listed codes.
     */
    @ApiModelProperty(value = "优惠券状态1 待核销 3已核销 4已过期")
    private Integer couponRegStatus;

    @ApiModelProperty(value = "核销人")
    private String checkUserName;

    @ApiModelProperty(value = "核销门店")
    private String storeName;

    @ApiModelProperty(value = "核销时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss" , timezone = "GMT+8")
    private Date checkTime;

    @ApiModelProperty(value = "业务系统订单号")
    private String orderSeq;

    @ApiModelProperty(value = "订单金额")
    private Double orderAmount;

    @ApiModelProperty(value = "合约名称")
    private String contractName;



}
