/*
 * Carries a request to place an order: the store, the account and patient details, the delivery
 * choice with its address, coordinates and distance, a contact phone, uploaded image addresses,
 * the expected delivery remark, a sales order number, the order price and a list of drug lines,
 * each an AddOrderDetailReqVo. Swagger annotations describe each field, and Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AddOrderReqVo {

    /**
     * 门店id
     */
    @ApiModelProperty(value = "门店id")
    @NotBlank
    private String storeId;

    /**
     * 用户账户(电话)
     */
    @ApiModelProperty(value = "用户账户(电话)")
    @NotBlank
    private String accountNo;

    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    @NotBlank
    private String patientId;

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    @NotBlank
    private String patientName;

    /**
     * 患者电话
     */
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    /**
     * 患者性别
     */
    @ApiModelProperty(value = "患者性别")
    private Integer patientSex;

    /**
     * 患者身份证号
     */
    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    /**
     * 所属病种
     */
    @ApiModelProperty(value = "所属病种")
    private String disease;

    /**
     * 配送方式:0自取,1门店配送,2物流配送
     */
    @ApiModelProperty(value = "配送方式:0自取,1门店配送,2物流配送")
    @NotNull
    private Integer deliveryType;

    /**
     * 配送地址
     */
    @ApiModelProperty(value = "配送地址")
    @NotBlank
    private String address;

    /**
     * 配送地址纬度
     */
    @ApiModelProperty(value = "配送地址纬度")
    private String latitude;

    /**
     * 配送地址经度
     */
    @ApiModelProperty(value = "配送地址经度")
    private String longitude;


    /**
     * 配送距离
     */
    @ApiModelProperty(value = "配送距离")
    private Double distance;

    /**
     * 配送信息预留电话
     */
    @ApiModelProperty(value = "配送信息预留电话")
    private String phone;

    /**
     * 上传资料的图片地址
     */
    @ApiModelProperty(value = "上传资料的图片地址")
    private String uploadUrls;

    /**
     * 预计送达时间
     */
    @ApiModelProperty(value = "预计送达时间")
    private String deliverTimeRemark;

    /**
     * 销售单号
     */
    @ApiModelProperty(value = "销售单号")
    private String salesOrder;

    /**
     * 订单价格
     */
    @ApiModelProperty(value = "订单价格")
    private BigDecimal price;

    /**
     * 药品列表
     */
    @ApiModelProperty(value = "药品列表")
    private List<AddOrderDetailReqVo> drugList;
}
