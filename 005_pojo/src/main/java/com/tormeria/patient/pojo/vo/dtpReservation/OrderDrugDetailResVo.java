/*
 * Order line item for responses: every ReservationOrderDetail field plus a drug picture, used as
 * the element type of OrderDetailResVo's drug list.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import com.tormeria.patient.pojo.model.dtpReservation.ReservationOrderDetail;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>订单药品详情</p>
 */
@Data
public class OrderDrugDetailResVo extends ReservationOrderDetail {
    @ApiModelProperty(value = "药品图片")
    private String drugPicture;
}
