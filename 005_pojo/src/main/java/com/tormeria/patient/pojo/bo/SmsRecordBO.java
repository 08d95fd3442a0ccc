/*
 * Extends SmsRecord with the patient, store, prescription, order and drug data needed to build and
 * bill one SMS, together with per-message switches and template parameters. Most fields are
 * strings.
 */
package com.tormeria.patient.pojo.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.tormeria.patient.pojo.model.SmsRecord;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Lombok's default equals and hashCode compare only the fields declared in this subclass, not
 * those inherited from SmsRecord; null properties are omitted from JSON.
 */
@Data
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SmsRecordBO extends SmsRecord implements Serializable {
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "消费门店")
    private String storeName;

    @ApiModelProperty(value = "门店联系电话")
    private String storeContact;

    @ApiModelProperty(value = "门店地址")
    private String detailAddress;

    /**
     * Written as a date only, in the Asia/Shanghai zone, so the time of day is dropped from JSON
     * output.
     */
    @ApiModelProperty(value = "处方录入时间")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "Asia/Shanghai")
    private Date prescriptionInputTime;

    @ApiModelProperty(value = "处方编号")
    private String threeMainNo;

    @ApiModelProperty(value = "订单编号")
    private String orderSeq;

    /**
     * The purchase time is a plain String, unlike the Date used for the prescription time.
     */
    @ApiModelProperty(value = "购买时间")
    private String orderPayTime;

    @ApiModelProperty(value = "商品名")
    private String productName;

    @ApiModelProperty(value = "药品编码")
    private String productCode;

    /**
     * Kept as a String even though it holds a count.
     */
    @ApiModelProperty(value = "短信计费次数")
    private String smsBillCount;

    @ApiModelProperty(value = "慢病分类")
    private String drugCategory;

    @ApiModelProperty(value = "订单id")
    private String orderId;

    @ApiModelProperty(value = "处方明细id")
    private String prescriptionDetailId;

    @ApiModelProperty(value = "品牌id")
    private String brandId;

    @ApiModelProperty(value = "短信品牌id")
    private String smsBrandId;

    @ApiModelProperty(value = "短信订单id")
    private String smsOrderId;

    @ApiModelProperty(value = "数量")
    private String amount;

    @ApiModelProperty(value = "药品数量")
    private String drugAmount;

    @ApiModelProperty(value = "复购商品名")
    private String productNameRepeat;

    @ApiModelProperty(value = "用药天数")
    private Integer duration;

    @ApiModelProperty(value = "短信提醒天数")
    private Integer smsDuration;

    /**
     * These Integer switches and flags carry no defined value meanings in this class.
     */
    @ApiModelProperty(value = "当天提醒短信类型")
    private Integer remindNowSmsType;

    @ApiModelProperty(value = "用药指导开关")
    private Integer drugGuideSwitch;

    @ApiModelProperty(value = "复购提醒开关")
    private Integer rebugSwitch;

    @ApiModelProperty(value = "用药指导短信标识")
    private Integer buyGuiganceSmsFlag;

    @ApiModelProperty(value = "复购短信标识")
    private Integer rebuySmsFlag;

    /**
     * Named SMS parameters as string pairs, key to value.
     */
    @ApiModelProperty(value = "短信参数")
    private Map<String, String> smsParameters;
}
