/*
 * Holds consumption filter criteria for a patient query as a plain bean, with accessors, equals,
 * hashCode and toString generated by Lombok's @Data and field descriptions published through
 * Swagger annotations.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryConsumptionVo {

    /*
    消费信息
     */
    @ApiModelProperty(value = "是否消费 1是 2 否 传数字")
    private String hasConsumption;
    /**
     * Time bounds are plain strings; no format is enforced here.
     */
    @ApiModelProperty(value = "消费开始时间")
    private String consumptionStartTime;
    @ApiModelProperty(value = "消费结束时间")
    private String consumptionEndTime;
    @ApiModelProperty(value = "购买药品")
    private String purchaseMedicine;
    @ApiModelProperty(value = "销售门店 store_id 多个,分割")
    private String salesStores;
    /**
     * Unlike most fields, this and consumerFrequency are Integer, so an unset value stays null
     * rather than becoming zero.
     */
    @ApiModelProperty(value = "未消费时间")
    private Integer noConsumerDay;
    @ApiModelProperty(value = "消费频次")
    private Integer consumerFrequency;
    @ApiModelProperty(value = "最后消费开始时间")
    private String lastConsumptionStartTime;
    @ApiModelProperty(value = "最后消费结束时间")
    private String lastConsumptionEndTime;
    /**
     * Several store ids are joined with commas into one string, as the annotation's sample shows.
     */
    @ApiModelProperty(value = "最后消费门店 多选 015151948258473410652212021065,015151948258557296852212021068")
    private String lastConsumerStores;
    @ApiModelProperty(value = "消费金额")
    private String consumerAmount;
    @ApiModelProperty(value = "平均客单价")
    private String consumerUnitPrice;
    @ApiModelProperty(value = "优惠券偏好")
    private String couponPreference;
    @ApiModelProperty(value = "消费水平")
    private String consumerPreference;
}
