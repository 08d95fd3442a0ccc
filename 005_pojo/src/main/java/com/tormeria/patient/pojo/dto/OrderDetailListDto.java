/*
 * Describes one row of an order list, covering order, store and hospital identifiers, drug data,
 * amount, creation time and insurance member fields. Lombok @Data generates the accessors.
 */
package com.tormeria.patient.pojo.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OrderDetailListDto {
    @ApiModelProperty(value = "订单编号")
    private String orderId;

    @ApiModelProperty(value = "药店名称")
    private String storeName;

    @ApiModelProperty(value = "就诊医院名称")
    private String hospitalName;

    @ApiModelProperty(value = "药品信息,前端使用")
    private String drugDetail;

    @ApiModelProperty(value = "药品信息")
    private List<DrugListDto> drugList;

    @ApiModelProperty(value = "订单金额")
    private String orderAmount;

    /**
     * Jackson converts this Date to and from text in the given pattern, using the Asia/Shanghai
     * zone rather than the JVM default.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "Asia/Shanghai")
    private Date createTime;

    private String orderServiceId;

    private String drugName;

    private String drugNumber;


    @ApiModelProperty(value = "身份证号")
    private String idCardNo;

    @ApiModelProperty(value = "医保人员编号")
    private String memberNo;

    @ApiModelProperty(value = "医疗类别")
    private String medicalType;

    @ApiModelProperty(value = "医保人员姓名")
    private String memberName;

    @ApiModelProperty(value = "医保人员类别")
    private String memberType;

    @ApiModelProperty(value = "统筹基金支付额")
    private String coordinatedPay;
}
