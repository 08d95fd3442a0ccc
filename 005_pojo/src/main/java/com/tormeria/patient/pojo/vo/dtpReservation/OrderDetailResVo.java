/*
 * Order detail response that inherits every ReservationOrder field and adds store contact data,
 * cold-chain delivery data and a drug list. Each list element is an OrderDrugDetailResVo, so one
 * response nests an order with its line items.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import com.tormeria.patient.pojo.model.dtpReservation.ReservationOrder;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>订单详情</p>
 * <p>ClassName  OrderDetailResVo</p>
 */
@Data
public class OrderDetailResVo extends ReservationOrder {
    /**
     * 门店名称
     */
    @ApiModelProperty(value = "门店名称")
    private String storeName;

    /**
     * 门店编码
     */
    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    /**
     * 门店联系方式
     */
    @ApiModelProperty(value = "门店联系电话")
    private String storeContact;

    /**
     * 门店地址
     */
    @ApiModelProperty(value = "门店地址")
    private String detailAddress;

    //配送单id
    @ApiModelProperty(value = "配送单id")
    private String coldChainId;

    //配送人电话
    @ApiModelProperty(value = "配送人电话")
    private String deliveryTelephone;

    //配送人名字
    @ApiModelProperty(value = "配送人名字")
    private String deliveryName;

    /**
     * Has no initializer, so it stays null until a caller sets it.
     */
    @ApiModelProperty(value = "药品列表")
    private List<OrderDrugDetailResVo> drugList;
}
