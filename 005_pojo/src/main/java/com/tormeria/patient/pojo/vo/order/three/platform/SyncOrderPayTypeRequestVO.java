/*
 * One payment record for an order, linked by orderId and holding trade number, time, sequence,
 * type and amount.
 */
package com.tormeria.patient.pojo.vo.order.three.platform;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class SyncOrderPayTypeRequestVO {
    private Integer drugOrderPayTypeId;

    private String orderId;

    private String tradeNo;

    private Date payTime;

    private String dealSeq;

    private String payType;

    private Double payAmount;


}
